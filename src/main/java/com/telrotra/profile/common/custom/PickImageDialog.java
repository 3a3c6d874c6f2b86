package com.telrotra.profile.common.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.dialog.DialogItem;
import com.telrotra.profile.presentation.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Asks where the profile picture comes from. The layout given holds the camera and gallery buttons;
 * the host activity, an OnImageSourceListener, gets the choice.
 */
public class PickImageDialog extends BaseDialogFragment {

    /**
     * The layout is the dialog's whole content, so no dialog items are kept.
     */
    public static PickImageDialog newInstance(@LayoutRes int customLayout, ArrayList<DialogItem> dialogItems) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_CUSTOM_LAYOUT, customLayout);
        PickImageDialog dialog = new PickImageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt(ARGUMENT_CUSTOM_LAYOUT), container, false);
        view.findViewById(R.id.btn_camera).setOnClickListener(v -> {
            ((OnImageSourceListener) requireActivity()).onCameraChosen();
            dismiss();
        });
        view.findViewById(R.id.btn_gallery).setOnClickListener(v -> {
            ((OnImageSourceListener) requireActivity()).onGalleryChosen();
            dismiss();
        });
        return view;
    }

    public interface OnImageSourceListener {
        void onCameraChosen();

        void onGalleryChosen();
    }
}
