package com.lanvavio.user.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutTimeDateDialogBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Book-later dialog: a date and a time picker. Done hands the chosen moment to the click listener
 * and closes the dialog.
 */
public class TimeDateDialogFragment extends DialogFragment implements View.OnClickListener {

    private LayoutTimeDateDialogBinding binding;
    private DialogClickListener clickListener;

    /**
     * Must be set before Done is tapped; without a listener Done only closes the dialog.
     */
    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_time_date_dialog, container, false);
        binding.tvDone.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_done) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(binding.dpDate.getYear(), binding.dpDate.getMonth(), binding.dpDate.getDayOfMonth(),
                    binding.tpTime.getCurrentHour(), binding.tpTime.getCurrentMinute(), 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (clickListener != null)
                clickListener.onDateTimeSelect(calendar.getTime());
            dismiss();
        }
    }

    public interface DialogClickListener {
        void onDateTimeSelect(Date date);
    }
}
