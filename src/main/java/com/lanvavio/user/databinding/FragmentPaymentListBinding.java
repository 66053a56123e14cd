/*
 * Declares typed handles to the seven named views of the payment list layout (a card, a credits
 * icon and row, the list and three text views) and the factory methods that create or attach such
 * a binding. Callers get an instance through inflate or bind and then read the public final fields
 * directly. The concrete subclass fills those fields by passing each view through the protected
 * constructor. Every inflate overload reaches DataBindingUtil with R.layout.fragment_payment_list
 * and each bind overload reaches the inherited lookup, so every cast depends on that layout's
 * binding being a subtype of this class.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class FragmentPaymentListBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor, so each keeps pointing at the
     * same view for the binding's lifetime.
     */
    @NonNull
    public final android.support.v7.widget.CardView cv;
    @NonNull
    public final android.widget.ImageView ivMcredits;
    @NonNull
    public final android.widget.LinearLayout llMcredits;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPaymentList;
    @NonNull
    public final android.widget.TextView tvAddCredits;
    @NonNull
    public final android.widget.TextView tvMCredits;
    @NonNull
    public final android.widget.TextView tvPaymentText;
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The four-argument form is where the layout id is fixed; the shorter overloads only fill
        // in the component or parent.
        return (FragmentPaymentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_payment_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With no parent, no container layout params are applied and the caller attaches the root
        // view itself.
        return (FragmentPaymentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_payment_list, null, false, component);
    }
    public static FragmentPaymentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPaymentListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Expects view to be the root of this layout so that the lookup yields this binding type.
        return (FragmentPaymentListBinding)bind(component, view, R.layout.fragment_payment_list);
    }

    protected FragmentPaymentListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, CardView cv, ImageView ivMcredits, LinearLayout llMcredits,
        RecyclerView rvPaymentList, TextView tvAddCredits, TextView tvMCredits,
        TextView tvPaymentText) {
        // Each argument is stored exactly as given, so the subclass must pass views in this
        // parameter order, whatever slot numbers its own mapping uses.
        super(bindingComponent, root, localFieldCount);
        this.cv = cv;
        this.ivMcredits = ivMcredits;
        this.llMcredits = llMcredits;
        this.rvPaymentList = rvPaymentList;
        this.tvAddCredits = tvAddCredits;
        this.tvMCredits = tvMCredits;
        this.tvPaymentText = tvPaymentText;
    }

}
