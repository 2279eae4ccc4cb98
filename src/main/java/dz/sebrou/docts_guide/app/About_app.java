/*
 * Builds an About screen: a list with a header row, where each row holds an icon, a title and a
 * description, and tapping a row starts a share, rate, mail or store intent or opens a dialog. The
 * three parallel lists are filled in onCreate and handed together to the row adapter. The click
 * listener picks its action from the row's list position. The action bar's up button closes the
 * screen.
 */
package dz.sebrou.docts_guide.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class About_app extends AppCompatActivity {
	public ShareActionProvider mShareActionProvider;
	/**
	 * Parallel lists: entry i of the icon, title and description lists forms row i, so every add
	 * must go to all three in the same order.
	 */
	List<Integer> items_icon = new ArrayList<Integer>();
	List<String> items_title = new ArrayList<String>();
	List<String> items_desc = new ArrayList<String>();
	private View heroImageView;
	private TextView stickyView;

	private View stickyViewSpacer;
	private int MAX_ROWS = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);

		// Rows are added in display order; row index i shows at ListView position i+1, so "Share
		// App" at index 1 is handled as position 2 in the click listener.
		items_icon.add(R.drawable.ic_layers_indigo_a700_48dp);
		items_title.add("Version : " + "1.0");
        items_desc.add("version Code: " + 92);

        items_icon.add(R.drawable.ic_share_indigo_a700_48dp);
        items_title.add("Share App");
        items_desc.add("Spread the word!");

        items_icon.add(R.drawable.ic_star_half_indigo_a700_48dp);
        items_title.add("Rate App");
        items_desc.add("Give us 5 stars");

        items_icon.add(R.drawable.ic_email_indigo_a700_48dp);
        items_title.add("Send Feedback");
        items_desc
                .add("Send your suggestions or let me know about a bug or a problem");

        items_icon.add(R.drawable.ic_autorenew2_indigo_a700_48dp);
        items_title.add("Check for Updates");
        items_desc.add("See if a new version is available");

        items_icon.add(R.drawable.ic_folder_special_indigo_a700_48dp);
		items_title.add("3rd Party Libraries");
		items_desc.add("Licenses and links for 3rd party libraries");

		items_icon.add(R.drawable.ic_copyright_indigo_a700_48dp);
		items_title.add("Developed by Jane Example");
		items_desc.add("Developer@Mail.example");

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar returns null when the activity's theme supplies no action bar, so
		// the title and up arrow are only set when one exists.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("حول التطبيق");
		}

		LayoutInflater mInflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The header is inflated without a parent and added before setAdapter, since older
		// platform versions reject addHeaderView once an adapter is set.
		View mHeader = mInflater.inflate(R.layout.list_header, null);

		listAdapter_about itemAdapter = new listAdapter_about(this,
                R.layout.custom_list_about, items_icon, items_title, items_desc);
		ListView lv = (ListView) findViewById(R.id.listView_about);
		lv.addHeaderView(mHeader);
		lv.setAdapter(itemAdapter);
		// positions are shifted by one because of the header view
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// Position 0 (the header) and position 1 (the version row) match no branch, so
				// tapping them does nothing.
				if (position == 2) {
					  // The share text ends with a store web link built from this app's package
					  // name, so the link always points at the installed app's listing.
					  Intent sendIntent = new Intent(Intent.ACTION_SEND);  
					   sendIntent.setType("text/plain");  
					   String msg = "تطبيق دليل الأطباء في الجزائر  للأندرويد تطبيق يعمل بدون أنترنت، حيث يحتوى على معلومات حول الأطباء،المستشفيات و مختلف المراكز الصحية المتواجدة في " +
                               "48" + " ولاية جزائرية للإتصال  بهم مع إمكانية البحث داخل التطبيق." +
                               "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
					   sendIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق دليل الأطباء في الجزائر" + " "+"للأندرويد "); 
					   sendIntent.putExtra(Intent.EXTRA_TEXT, msg); 
					 About_app.this.startActivity(Intent.createChooser(
                             sendIntent, "Share via"));
				} else if (position == 3) {
					// The market: scheme opens the store app directly; when no activity handles
					// it, the catch below opens the same listing over http instead.
					Uri uri = Uri.parse("market://details?id="
							+ getPackageName());

					Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
					// MULTIPLE_TASK opens it as its own task rather than inside this one.
					rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
							| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
							| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					try {
						About_app.this.startActivity(rateIntent);
					} catch (ActivityNotFoundException ex) {
						About_app.this.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
					}
				} else if (position == 4) {
					// A mailto: URI with ACTION_SENDTO limits the chooser to apps that handle
					// email addresses.
					Intent mailIntent = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts("mailto", "developer@mail.example",
									null));

					try {
						About_app.this.startActivity(Intent.createChooser(
								mailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {
						// Reached when starting the mail chooser throws ActivityNotFoundException;
						// a short toast is shown instead of crashing.
						Toast.makeText(About_app.this,
                                "لا يوجد بريد إلكتروني",
								Toast.LENGTH_SHORT).show();
					}
				} else if (position == 5) {
					// Opens the same store listing as the rate row, without the task flags, and
					// falls back to an https link when the market: scheme has no handler.
					String appPackageName = getPackageName();
					try {
						About_app.this.startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri
								.parse("market://details?id="
										+ appPackageName)));
					} catch (ActivityNotFoundException anfe) {
						About_app.this.startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri
								.parse("https://play.google.com/store/apps/details?id="
										+ appPackageName)));
					}
				} else if (position == 6) {
					final SpannableString s = new SpannableString(
                            "https://github.com/SimonVT/android-menudrawer \n" );
                    // Linkify.ALL turns web addresses, emails and phone numbers in the text into
                    // clickable spans.
                    Linkify.addLinks(s, Linkify.ALL);
					final AlertDialog d = new AlertDialog.Builder(About_app.this)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setIcon(R.drawable.ic_school_white_48dp)
							.setMessage(s)
							.create();
					// The dialog's message view only exists after show(), so findViewById on
					// android.R.id.message must come after this call; setting LinkMovementMethod
					// makes the spans respond to taps.
					d.show();
					((TextView)d.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
				} else if(position == 7){
                    // A notice dialog whose message includes a site address that Linkify makes
                    // tappable, like the libraries dialog above.
                    final SpannableString s = new SpannableString("المعلومات الموجودة على التطبيق تحتمل" +
                            " الخطئ، قم بمراسلتنا في حالة وجود معلومات خاطئة و سوف نقوم بتصحيحها." +
                            " \nلإضافة طبيب، مستشفى، صيدلية،...إلخ " +
                            "قم بالدخول إلى رابط الموقع." +
                            "\nMedicalDirectory.example\n");
                    Linkify.addLinks(s, Linkify.ALL);
                   final AlertDialog d = new AlertDialog.Builder(About_app.this)
		                    .setTitle("تنبيه")
		                    .setPositiveButton("موافق", null)
                        .setIcon(R.drawable.ic_report_problem_yellow_a700_24dp)
		                    .setMessage(s)
		                    .create();
		                    // show() runs first for the same reason as above; setTextSize with a
		                    // plain float is in scaled pixels, so the message is 18sp.
		                    d.show();
		                    ((TextView)d.findViewById(android.R.id.message))
                            .setTextSize(18);
		                    ((TextView)d.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance()); }


			}

			// Returns a plain-text ACTION_SEND intent whose EXTRA_TEXT is an empty string.
			public Intent getDefaultShareIntent() {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_TEXT,"");
				return i;
			}
		});
	}

    /**
     * The settings item is consumed by returning true; the home (up) item finishes this activity,
     * and the call still passes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
