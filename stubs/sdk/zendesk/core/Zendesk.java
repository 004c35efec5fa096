// Stand-in for the Zendesk support SDK (a support service, not served): each entry it is asked
// for (faq, contact, chat, feedback) shows a plain page that names that entry.
package zendesk.core;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public enum Zendesk {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(Activity activity, String entry) {
        if (context == null) throw new IllegalStateException("Zendesk is not initialised");
        TextView page = new TextView(activity);
        page.setText("Support: " + entry);
        activity.setContentView(page);
    }
}
