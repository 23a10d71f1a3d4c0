/*
 * Opens a prefilled feedback mail when the about dialog's feedback text is tapped, with a fixed
 * recipient, a fixed subject and an empty body.
 */
package com.LandaVia.Caller.Name.Talker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FeedbackTextClickListener implements View.OnClickListener {
    final FeedbackClickListener outer;

    FeedbackTextClickListener(FeedbackClickListener feedbackClickListener) {
        outer = feedbackClickListener;
    }

    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("plain/text");
        sendIntent.setData(Uri.parse("feedback@mail.example"));
        // setClassName sends the intent to one named compose activity instead of letting the
        // system choose an app for it.
        sendIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "True Caller Name Feedback");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        outer.fragment.startActivity(sendIntent);
    }
}
