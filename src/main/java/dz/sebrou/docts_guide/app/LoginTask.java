/*
 * Starts the given Intent from the given Activity inside doInBackground, so the startActivity call
 * runs on the AsyncTask's worker thread. The pre-execute and post-execute hooks do nothing, and no
 * result or progress is reported.
 */
package dz.sebrou.docts_guide.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

class LoginTask extends AsyncTask<Void, Void, Void> {
    private Intent daira_int ;
    private Activity activity;
    ProgressDialog pDialog;

    public LoginTask(Activity activity, Intent item) {
        this.activity = activity;
        this.daira_int = item;
    }

    @Override

    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... arg0) {
        activity.startActivity(daira_int);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
    }
}
