/*
 * Checks that every data-bound layout listed in BOUND inflates and binds. inflate turns a
 * snake_case layout name into its generated binding class name and calls that class's static
 * inflate reflectively into a new activity. It then checks that the object is the generated Impl
 * class, runs the pending bindings with no variables set, and asserts that every public instance
 * field holding a View or a nested binding is non-null. The second test sets model variables on
 * five bindings and reads the bound text back from their views. Two layouts without bindings are
 * inflated plainly.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanvavio.user.R;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Every layout inflates through its binding's inflate, gets its Impl and all its view fields; bound variables reach the views. */
@RunWith(AppTestRunner.class)
public class LayoutsInflateTest {

    /** The 66 data-bound layouts DataBinderMapperImpl names (issue #4, then issue #5). */
    private static final String[] BOUND = ("activity_walk_through_screen activity_login fragment_login activity_register"
            + " layout_gst_information layout_referral_code layout_otp_verification_dialog layout_forgot_password"
            + " activity_change_pass layout_add_contact_number_dialog activity_webpage fragment_profile"
            + " fragment_invite_referral fragment_offers_list fragment_contact_us activity_home activity_home_new layout_home"
            + " layout_home_header layout_home_bottom_bar layout_sidemenu_header layout_sidemenu_footer fragment_home_map"
            + " layout_truck_type layout_user_marker layout_loading layout_custom_booking_toast activity_search_location"
            + " layout_search_place layout_search_place_header activity_drop_location layout_drop_location"
            + " layout_time_date_dialog fragment_trip_list layout_trip_list_item activity_trip_details layout_trip_drop_location"
            + " activity_booking fragment_booking_view layout_bottom_booking_details layout_drop_location_contact"
            + " fragment_select_goods_type layout_goods_type_item layout_add_contact_info_dialog fragment_add_contact_info"
            + " fragment_pricing_screen fragment_apply_coupons layout_coupon_item activity_payment fragment_payment_list"
            + " layout_payment_item layout_add_credits_dialog layout_booking_scheduled activity_confirmed_booking"
            + " activity_confirmed_booking_full_day layout_bottom_confirmed_booking_details layout_cancel_booking_dialog"
            + " layout_cancel_reason_item layout_driver_rating layout_booking_postpaid_payment full_day_booking"
            + " fragment_full_day_booking fragment_full_day_booking_map layout_plan_list_item fragment_booking_view_full_day"
            + " fragment_pricing_screen_full_day").split(" ");

    /** A fresh activity each time: layouts holding a map fragment cannot be inflated twice in one. */
    private static ViewGroup parent() {
        // setup() takes the activity through its lifecycle to resumed, so views inflated into it
        // have a live context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The parent is placed in the activity's content, so inflated layouts belong to a real
        // view hierarchy.
        activity.setContentView(parent);
        return parent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T inflate(String layout) throws Exception {
        StringBuilder name = new StringBuilder();
        // Each underscore part is capitalised and joined; for example, layout_search_place becomes
        // LayoutSearchPlace, giving LayoutSearchPlaceBinding. An empty part, as from a doubled
        // underscore, would throw at charAt(0).
        for (String part : layout.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        // A layout with no generated binding makes Class.forName throw, which fails the test under
        // that name.
        Class<?> type = Class.forName("com.lanvavio.user.databinding." + name + "Binding");
        ViewGroup parent = parent();
        // The target is null because inflate is static; attachToParent is false, so the parent
        // only supplies layout parameters.
        T binding = (T) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
        // The layout name is the failure message, and the runtime class must be exactly the
        // binding type's name plus Impl.
        assertEquals(layout, type.getName() + "Impl", binding.getClass().getName());
        // Bindings run here with every variable still unset, so each layout's expressions are
        // exercised with null models.
        binding.executePendingBindings();
        // getFields returns public fields, inherited ones included; static ones are skipped
        // because they belong to no instance.
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            // Fields typed as a binding are the included layouts, so nested layouts are checked
            // for being bound as well.
            if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                assertNotNull(layout + "." + field.getName(), field.get(binding));
            }
        }
        return binding;
    }

    @Test
    public void everyLayoutInflatesAndBindsItsFields() throws Exception {
        // Each layout gets its own activity through parent(), so one layout's views never share a
        // parent with another's.
        for (String layout : BOUND) inflate(layout);
        // These two layouts have no binding class, so they are inflated directly with no root.
        for (int plain : new int[]{R.layout.layout_loader, R.layout.truck_info_popup_layout}) {
            assertNotNull(LayoutInflater.from(parent().getContext()).inflate(plain, null));
        }
    }

    @Test
    public void variablesReachTheirViews() throws Exception {
        PlaceModel pickup = new PlaceModel();
        pickup.setDescription("Chennai Central");

        LayoutSearchPlaceBinding place = inflate("layout_search_place");
        // Setting a variable only schedules a rebind; executePendingBindings applies it now, so
        // the text can be read right away.
        place.setSearchPlace(pickup);
        place.executePendingBindings();
        assertEquals("Chennai Central", place.tvSearchPlace.getText().toString());

        TruckTypeInfoModel truck = new TruckTypeInfoModel();
        truck.setName("Tata Ace");
        LayoutTruckTypeBinding truckType = inflate("layout_truck_type");
        truckType.setTruckType(truck);
        truckType.executePendingBindings();
        assertEquals("Tata Ace", truckType.tvTruckName.getText().toString());

        BookingDetailModel detail = new BookingDetailModel();
        detail.setPickupPlace(pickup);
        FragmentBookingViewBinding booking = inflate("fragment_booking_view");
        booking.setBookingDetial(detail);
        booking.executePendingBindings();
        assertEquals("Chennai Central", booking.etPickup.getText().toString());
        // assertSame shows that the included bottom layout receives the very model instance set on
        // the outer binding.
        assertSame(detail, booking.inBottom.getBookingDetial());

        ConfirmedTripDetailModel trip = new ConfirmedTripDetailModel();
        FareDetailsModel fare = new FareDetailsModel();
        fare.setTotal(250);
        trip.setFareDetails(fare);
        ActivityConfirmedBookingBinding confirmed = inflate("activity_confirmed_booking");
        confirmed.setConfirmedDetail(trip);
        confirmed.executePendingBindings();
        // A total of 250 shows as "Rs. 250.0", the default string form of a double after the
        // prefix.
        assertEquals("Rs. 250.0", confirmed.inBottom.tvTotal.getText().toString());

        LayoutBookingScheduledBinding scheduled = inflate("layout_booking_scheduled");
        scheduled.setTime("10:30");
        scheduled.executePendingBindings();
        // contains is used because the message places the time inside longer text.
        assertTrue(scheduled.tvMessage.getText().toString().contains("10:30"));
    }
}
