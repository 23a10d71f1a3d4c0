package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

/**
 * Shows the about dialog, whose feedback text opens the mail compose screen.
 */
class FeedbackClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    FeedbackClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(this.fragment.getActivity());
        // Feature 1 (no title) must be requested before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(1);
        View view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_about_app, null);
        view.findViewById(R.id.txtFeedback).setOnClickListener(new FeedbackTextClickListener(this));
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the dialog is full width and as tall as its
        // content.
        lp.width = -1;
        lp.height = -2;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
