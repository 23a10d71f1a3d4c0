/*
 * Shows the about dialog when tapped. It inflates the about layout and makes its feedback text
 * open a mail draft through FeedbackTextClickListener. It then sizes the dialog window before
 * showing it.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class FeedbackClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    FeedbackClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(this.fragment.getActivity());
        // No title must be requested before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_about_app, null);
        // The handler is set on the inflated view before that view becomes the dialog content, so
        // it is ready as soon as the dialog shows.
        view.findViewById(R.id.txtFeedback).setOnClickListener(new FeedbackTextClickListener(this));
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is full width and as tall as its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes must be written back to the window, and this happens before show
        // so the dialog opens at this size.
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
