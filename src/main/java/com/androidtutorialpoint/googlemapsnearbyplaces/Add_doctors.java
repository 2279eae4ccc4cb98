/*
 * Collects a doctor's details in a form and posts them URL-encoded to the server's adddoctor/
 * endpoint, off the main thread. onCreate reads the extras, prepares the local database and fills
 * both spinners. While doing so it records the id behind each spinner position in sp_ids and
 * wilaya_ids. If num_doct is set, it then pre-fills the views from that doctor's row. formBody
 * reads the views and maps the selected positions back through those id lists when send is tapped.
 * JsonTaskpost does the POST, and its onPostExecute shows a toast and closes the form only when a
 * reply came back.
 */
package com.androidtutorialpoint.googlemapsnearbyplaces;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solmenix.DatabaseHelper;
import com.solmenix.doctors_items;
import com.solmenix.specialite_items;
import com.solmenix.wilayet_items;

import dz.sebrou.docts_guide.app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Form that sends a doctor to the server, where it waits to be verified. Opened with "num_doct"
 * it starts from that doctor's local row and sends an edit of it; with "report" 1 as well, a
 * report on it.
 */
public class Add_doctors extends AppCompatActivity {

    //server link
    String server1 = "https://doctors.example/user/";

    /**
     * Created in onCreate before any query, so the spinner loops and the pre-fill below always
     * have a helper.
     */
    DatabaseHelper dbHelper = null;
    /**
     * 0 means a new doctor: no pre-fill and the "add" title; any other value is looked up locally
     * and also sent as is.
     */
    int num_doct = 0;
    /**
     * Only the value 1 changes the title, but whatever the extras held is posted in the "report"
     * field.
     */
    int report = 0;
    // num_sp and num_wilaya at each spinner position
    List<Integer> sp_ids = new ArrayList<Integer>();
    List<Integer> wilaya_ids = new ArrayList<Integer>();

    EditText name, adress, tel1, tel2, email, description;
    Spinner spinner_sp, spinner_wilaya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctors);

        // Without extras both values keep 0, so the form opens empty in add mode; Bundle.getInt
        // also yields 0 for a missing key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            num_doct = extras.getInt("num_doct");
            report = extras.getInt("report");
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A report wins over an edit. With num_doct 6601 and report 1 the report title shows,
            // with 6601 alone the edit title, and with 0 the add title.
            actionBar.setTitle(report == 1 ? "إبلاغ عن معلومات خاطئة" : num_doct != 0 ? "تعديل المعلومات" : "إضافة طبيب");
        }

        dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        // A failed preparation is only logged and onCreate goes on, so the spinner queries below
        // still run against whatever the helper has.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            Log.e("Add_doctors", "prepareDatabase", e);
        }

        name = (EditText) findViewById(R.id.add_name);
        adress = (EditText) findViewById(R.id.add_adress);
        tel1 = (EditText) findViewById(R.id.add_tel1);
        tel2 = (EditText) findViewById(R.id.add_tel2);
        email = (EditText) findViewById(R.id.add_email);
        description = (EditText) findViewById(R.id.add_description);
        spinner_sp = (Spinner) findViewById(R.id.add_spinner_sp);
        spinner_wilaya = (Spinner) findViewById(R.id.add_spinner_wilaya);

        List<String> sp_names = new ArrayList<String>();
        // Position i of the spinner shows sp_names[i], and sp_ids[i] holds its num_sp. The two
        // lists are filled in one loop so they stay in step.
        List<specialite_items> s = dbHelper.getSpecialite(10121991);// all
        for (int i = 0; i < s.size(); i++) {
            sp_ids.add(s.get(i).getNum_sp());
            sp_names.add(s.get(i).getName_sp());
        }
        spinner_sp.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, sp_names));

        List<String> wilaya_names = new ArrayList<String>();
        List<wilayet_items> s2 = dbHelper.getwilayet(10121991);// all
        for (int i = 0; i < s2.size(); i++) {
            wilaya_ids.add(s2.get(i).getNum_wilaya());
            // The label is the number, an underscore and the Arabic name, so wilaya 16 shows as
            // "16_" followed by its name; the id list keeps only the number.
            wilaya_names.add(s2.get(i).getNum_wilaya() + "_" + s2.get(i).getWilaya_ar());
        }
        spinner_wilaya.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, wilaya_names));

        // An edit or a report starts from the doctor's local row, when there is one.
        if (num_doct != 0) {
            // The doctor number is the only real filter; the other three arguments are the same
            // sentinel used for the spinner lists. Only the first row is used, and with no row the
            // fields stay empty and both spinners stay on entry 0.
            List<doctors_items> d = dbHelper.getDoctors(num_doct, 10121991, 10121991, "10121991");
            if (d.size() > 0) {
                doctors_items doctor = d.get(0);
                name.setText(doctor.getName_doct());
                adress.setText(doctor.getAdress_doct());
                tel1.setText(doctor.getTel1_doct());
                tel2.setText(doctor.getTel2_doct());
                email.setText(doctor.getEmail_doct());
                description.setText(doctor.getDescription_doct());
                // indexOf would give -1 for an id that is not listed, so the check leaves the
                // spinner on its first entry in that case.
                if (sp_ids.contains(doctor.getNum_sp())) {
                    spinner_sp.setSelection(sp_ids.indexOf(doctor.getNum_sp()));
                }
                if (wilaya_ids.contains(doctor.getWilaya_doct())) {
                    spinner_wilaya.setSelection(wilaya_ids.indexOf(doctor.getWilaya_doct()));
                }
            }
        }

        Button send = (Button) findViewById(R.id.add_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is the only required field, and blank or whitespace-only text counts as
                // empty. Nothing is posted then; the toast is the only effect.
                if (name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Add_doctors.this, "يرجى إدخال الإسم", Toast.LENGTH_LONG).show();
                    return;
                }
                // The body is built here on the main thread, where the views may be read, and
                // reaches the task as params[1] with the URL as params[0].
                new JsonTaskpost().execute(server1 + "adddoctor/", formBody());
            }
        });
    }

    /**
     * The form as an application/x-www-form-urlencoded body.
     */
    String formBody() {
        // Precondition: both spinners have at least one entry, since each selected position is
        // used as an index into sp_ids and wilaya_ids.
        String[][] fields = {
                {"num_doct", String.valueOf(num_doct)},
                {"report", String.valueOf(report)},
                {"Name_doct", name.getText().toString().trim()},
                {"Num_sp", String.valueOf(sp_ids.get(spinner_sp.getSelectedItemPosition()))},
                {"Adress_doct", adress.getText().toString().trim()},
                {"Tel1_doct", tel1.getText().toString().trim()},
                {"Tel2_doct", tel2.getText().toString().trim()},
                {"Email_doct", email.getText().toString().trim()},
                {"Wilaya_doct", String.valueOf(wilaya_ids.get(spinner_wilaya.getSelectedItemPosition()))},
                {"description_doct", description.getText().toString().trim()}};
        StringBuilder body = new StringBuilder();
        try {
            for (String[] field : fields) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Only values are encoded; keys are fixed ASCII. A name like "Dr. A B" becomes
                // Name_doct=Dr.+A+B, and Arabic text becomes %XX escapes of its UTF-8 bytes.
                body.append(field[0]).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
            }
        } catch (IOException e) {
            // URLEncoder declares UnsupportedEncodingException, an IOException, but every Java
            // platform supports UTF-8, so this is rethrown unchecked rather than handled.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just closes the form, and whatever was typed is lost.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // posts the form to the server; null when it cannot be reached or refuses it
    private class JsonTaskpost extends AsyncTask<String, String, String> {

        /**
         * Each failure ends in null: an unreachable host, a timeout (3 s to connect, 3 s per read)
         * or any status other than 200.
         */
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setRequestMethod("POST");
                // Without setDoOutput the connection would not accept a request body, and
                // getOutputStream would fail.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                // Written as UTF-8 bytes to match the charset in the Content-Type header; closing
                // the stream completes the body before the status is read.
                out.write(params[1].getBytes("UTF-8"));
                out.close();
                // Any other status, including other 2xx codes, is treated like a failed
                // connection.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder buffer = new StringBuilder();
                String line;
                // readLine drops the line breaks, so the lines are joined into one string. The
                // caller only tests for null, so an empty 200 reply still counts as sent.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                return buffer.toString();
            } catch (IOException e) {
                Log.e("Add_doctors", "post", e);
                return null;
            } finally {
                // Runs on success and on every failure path, including the early non-200 return.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On null the form stays open with its input so the user can retry. Otherwise it
            // thanks the user and closes.
            if (result == null) {
                Toast.makeText(Add_doctors.this, " تعذر الإتصال بالخادم ", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Add_doctors.this, "تم الإرسال، شكرا لك", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
