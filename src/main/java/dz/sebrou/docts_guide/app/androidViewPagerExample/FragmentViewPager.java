/*
 * Shows one directory record in a detail screen and wires up its actions. newInstance packs the
 * record into an arguments Bundle, and onCreateView reads it back into fields. onCreateView then
 * picks an icon, formats the phone numbers with the +213 prefix, highlights the search text in
 * blue and hides the rows whose values are empty. onCreateOptionsMenu reads the favourite state
 * through DatabaseHelper, toggles it from the star item, and gives the share provider the intent
 * built by getDefaultShareIntent. That intent reads fields set in onCreateView, such as
 * name_wilaya, the phone strings and name_sp_d2.
 */
package dz.sebrou.docts_guide.app.androidViewPagerExample;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ShareActionProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;
import com.solmenix.DatabaseHelper;
import com.solmenix.Fav_list;

import dz.sebrou.docts_guide.app.R;

import java.text.Normalizer;
import java.util.List;

public class FragmentViewPager extends Fragment {

	/**
	 * Filled from the fragment arguments in onCreateView. adress_doct later gets a wilaya line
	 * appended, and tel1_doct and tel2_doct are replaced by "0" when empty.
	 */
	String name_doct, adress_doct, tel1_doct, tel2_doct, email_doct,
			description_doct;
	Integer num_doct, wilaya_doct;
	/**
	 * description_doct2, email_doct2 and name_sp_d2 are second reads of the same argument keys;
	 * getDefaultShareIntent uses these rather than the first copies.
	 */
	String description_doct2, email_doct2, name_sp_d, name_sp_d2, name_wilaya;

	/**
	 * Set in onCreateOptionsMenu; stays null when the share menu item has no action provider.
	 */
	public ShareActionProvider mShareActionProvider;
	/**
	 * Created in onCreateOptionsMenu and kept in a field so the star item's click listener can
	 * reuse the same helper.
	 */
	DatabaseHelper dbHelper = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.detaildoc, container, false);
		// Without this call the fragment's onCreateOptionsMenu is not invoked, so the star and
		// share items would not appear.
		setHasOptionsMenu(true);
		final Context context = getActivity();

		// Keys must match those written by newInstance; getInt yields 0 for a key that is absent.
		num_doct = this.getArguments().getInt("num_doct");
		name_doct = this.getArguments().getString("name_doct");
		Integer num_sp = this.getArguments().getInt("num_sp");

		adress_doct = this.getArguments().getString("adress_doct");
		tel1_doct = this.getArguments().getString("tel1_doct");
		tel2_doct = this.getArguments().getString("tel2_doct");
		email_doct = this.getArguments().getString("email_doct");
		wilaya_doct = this.getArguments().getInt("wilaya_doct");
		description_doct = this.getArguments().getString("description_doct");
		String text_search = this.getArguments().getString("text_search");

		description_doct2 = this.getArguments().getString("description_doct");
		email_doct2 = this.getArguments().getString("email_doct");
		name_sp_d = this.getArguments().getString("name_sp_d");

		ImageView myimage = (ImageView) rootView.findViewById(R.id.myimg);

		// Codes 69, 68, 70, 51 and 72 each select their own drawable; any other num_sp falls
		// through to R.drawable.docmf.
		if (num_sp == 69) {

			Drawable hos = getResources().getDrawable(R.drawable.hospital);
			myimage.setImageDrawable(hos);

		} else if (num_sp == 68) {

			Drawable lab = getResources().getDrawable(R.drawable.microscop);
			myimage.setImageDrawable(lab);
		} else if (num_sp == 70) {

			Drawable Himaya = getResources().getDrawable(R.drawable.himaya);
			myimage.setImageDrawable(Himaya);
		} else if (num_sp == 51) {

			Drawable pharmacy = getResources().getDrawable(R.drawable.pharmacy);
			myimage.setImageDrawable(pharmacy);
		} else if (num_sp == 72) {

			Drawable glasses = getResources().getDrawable(R.drawable.glassemaker);
			myimage.setImageDrawable(glasses);

		} else {

			Drawable doc = getResources().getDrawable(R.drawable.docmf);
			myimage.setImageDrawable(doc);

		}

		// An empty number becomes "0" so substring(0, 1) below always has a character to read. The
		// "0" check further down then hides the row. Traced: "0" starts with "0" and is shorter
		// than 11, so it formats to "(+213) " before being hidden.
		if (TextUtils.isEmpty(tel1_doct)) {
			tel1_doct = "0";
		}
		if (TextUtils.isEmpty(tel2_doct)) {
			tel2_doct = "0";
		}
		// Both typefaces are loaded from the assets folder on every view creation and captured by
		// the views below.
		final Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/Traditional-Arabic.ttf");
		final Typeface fontbold = Typeface.createFromAsset(context.getAssets(),
				"fonts/TRADBD.ttf");

		TextView name_Doct = (TextView) rootView.findViewById(R.id.namdoct);
		// The name gets a leading space, concatenated so the highlight spans survive in the
		// CharSequence.
		CharSequence colorstr = highlightText(text_search, name_doct);
		name_Doct.setText(TextUtils.concat(" ", colorstr));
		name_Doct.setTypeface(fontbold);
		if (name_doct.equals("")) {
			name_Doct.setVisibility(View.GONE);

		}

		// Map the wilaya code to its Arabic name
		if (wilaya_doct == 1)
			name_wilaya = "أدرار";
		else if (wilaya_doct == 2)
			name_wilaya = "الشلف";
		else if (wilaya_doct == 3)
			name_wilaya = "الأغواط";
		else if (wilaya_doct == 4)
			name_wilaya = " أم البواقي";
		else if (wilaya_doct == 5)
			name_wilaya = "باتنة";
		else if (wilaya_doct == 6)
			name_wilaya = "بجاية";
		else if (wilaya_doct == 7)
			name_wilaya = "بسكرة";
		else if (wilaya_doct == 8)
			name_wilaya = "بشار";
		else if (wilaya_doct == 9)
			name_wilaya = "البليدة";
		else if (wilaya_doct == 10)
			name_wilaya = "البويرة";
		else if (wilaya_doct == 11)
			name_wilaya = "تمنراست";
		else if (wilaya_doct == 12)
			name_wilaya = "تبسة";
		else if (wilaya_doct == 13)
			name_wilaya = "تلمسان";
		else if (wilaya_doct == 14)
			name_wilaya = "تيارت";
		else if (wilaya_doct == 15)
			name_wilaya = " تيزي وزو";
		else if (wilaya_doct == 16)
			name_wilaya = "الجزائر";
		else if (wilaya_doct == 17)
			name_wilaya = "الجلفة";
		else if (wilaya_doct == 18)
			name_wilaya = "جيجل";
		else if (wilaya_doct == 19)
			name_wilaya = "سطيف";
		else if (wilaya_doct == 20)
			name_wilaya = "سعيدة";
		else if (wilaya_doct == 21)
			name_wilaya = "سكيكدة";
		else if (wilaya_doct == 22)
			name_wilaya = "سيدي بلعباس";
		else if (wilaya_doct == 23)
			name_wilaya = "عنابة";
		else if (wilaya_doct == 24)
			name_wilaya = "قالمة";
		else if (wilaya_doct == 25)
			name_wilaya = "قسنطينة";
		else if (wilaya_doct == 26)
			name_wilaya = "المدية";
		else if (wilaya_doct == 27)
			name_wilaya = "مستغانم";
		else if (wilaya_doct == 28)
			name_wilaya = "المسيلة";
		else if (wilaya_doct == 29)
			name_wilaya = "معسكر";
		else if (wilaya_doct == 30)
			name_wilaya = "ورقلة";
		else if (wilaya_doct == 31)
			name_wilaya = "وهران";
		else if (wilaya_doct == 32)
			name_wilaya = "البيض";
		else if (wilaya_doct == 33)
			name_wilaya = "إليزي";
		else if (wilaya_doct == 34)
			name_wilaya = "برج بوعريريج";
		else if (wilaya_doct == 35)
			name_wilaya = "بومرداس";
		else if (wilaya_doct == 36)
			name_wilaya = "الطارف";
		else if (wilaya_doct == 37)
			name_wilaya = "تندوف";
		else if (wilaya_doct == 38)
			name_wilaya = "تيسمسيلت";
		else if (wilaya_doct == 39)
			name_wilaya = "الوادي";
		else if (wilaya_doct == 40)
			name_wilaya = "خنشلة";
		else if (wilaya_doct == 41)
			name_wilaya = "سوق أهراس";
		else if (wilaya_doct == 42)
			name_wilaya = "تيبازة";
		else if (wilaya_doct == 43)
			name_wilaya = "ميلة";
		else if (wilaya_doct == 44)
			name_wilaya = "عين الدفلى";
		else if (wilaya_doct == 45)
			name_wilaya = "النعامة";
		else if (wilaya_doct == 46)
			name_wilaya = "عين تموشنت";
		else if (wilaya_doct == 47)
			name_wilaya = "غرداية";
		else if (wilaya_doct == 48)
			name_wilaya = "غليزان";
		else
			name_wilaya = "الجزائر";

		TextView dress_doc = (TextView) rootView.findViewById(R.id.textdress);

		// Code 100 keeps the address without a wilaya line. Every other code appends one, so
		// adress_doct holds the suffixed text from here on; the share text, which has a wilaya line
		// of its own, reads the address as given in the arguments.
		if (wilaya_doct != 100)
			adress_doct = adress_doct + ("\n ولاية " + name_wilaya);

		// Highlighting runs on the address after the wilaya suffix is added, so a search that
		// matches the wilaya name is coloured too.
		CharSequence adresstr = highlightText(text_search, adress_doct);
		dress_doc.setText(adresstr);
		dress_doc.setTypeface(font);
		if (adress_doct.equals("")) {
			dress_doc.setVisibility(View.GONE);
		}

		// Format the number with the Algerian country code for display
		String newtel1_doct = null;
		// "14" is kept unchanged. Otherwise a leading 0 is dropped when shorter than 11:
		// "0555123456" becomes "(+213) 555123456". Other short numbers get the prefix: "555123456"
		// becomes "(+213) 555123456". Numbers of 11 or more characters get "+ " in front:
		// "213555123456" becomes "+ 213555123456".
		if (tel1_doct.equals("14")) {
			newtel1_doct = tel1_doct;
		} else if (tel1_doct.substring(0, 1).equals("0")
				&& tel1_doct.length() < 11) {

			newtel1_doct = tel1_doct.substring(1, tel1_doct.length());
			newtel1_doct = "(+213) " + newtel1_doct;

		} else if (tel1_doct.length() < 11) {
			newtel1_doct = "(+213) " + tel1_doct;

		} else {
			newtel1_doct = "+ " + tel1_doct;

		}

		// Final copy so the anonymous listener can capture it; the dialer receives the display
		// form, including "(+213) " and its space.
		final String btn1text = newtel1_doct;

		LinearLayout rootphon1 = (LinearLayout) rootView
				.findViewById(R.id.rootphon1);
		View underphon1 = rootView.findViewById(R.id.underpho1);

		final Button imagephon1 = (Button) rootView
				.findViewById(R.id.imagephon1);

		imagephon1.setClickable(true);

		imagephon1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialContactPhone(btn1text);

			}
		});

		final AppCompatImageView imageemail = (AppCompatImageView) rootView
				.findViewById(R.id.imageemail);

		imageemail.setClickable(true);

		imageemail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Builds a mailto URI from email_doct and shows a chooser. When no app can handle
				// it, ActivityNotFoundException is caught and a toast is shown instead.
				Intent sendto = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", email_doct, null));
				try {
					startActivity(Intent.createChooser(sendto, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(context,
							"لا يوجد بريد إلكتروني", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		// This view only gets the font here; no text is set on it in this method.
		final TextView textemail = (TextView) rootView
				.findViewById(R.id.editdoc);
		textemail.setTypeface(font);

		final TextView phon1 = (TextView) rootView.findViewById(R.id.textphon1);
		phon1.setTypeface(font);
		phon1.setText(newtel1_doct);

		// Hides the whole first-phone row and its divider when the number was empty, which became
		// "0" above, or was "0" to begin with.
		if (tel1_doct.equals("") || tel1_doct.equals("0")) {
			rootphon1.setVisibility(View.GONE);
			underphon1.setVisibility(View.GONE);
		}

		// Same formatting rules as the first number, applied to the second.
		String newtel2_doct = null;
		if (tel2_doct.equals("14")) {
			newtel2_doct = tel2_doct;
		} else if (tel2_doct.substring(0, 1).equals("0")
				&& tel2_doct.length() < 11) {
			newtel2_doct = tel2_doct.substring(1, tel2_doct.length());
			newtel2_doct = "(+213) " + newtel2_doct;
		} else if (tel2_doct.length() < 11) {
			newtel2_doct = "(+213) " + tel2_doct;
		} else {
			newtel2_doct = "+ " + tel2_doct;
		}

		final String btn2text = newtel2_doct;

		LinearLayout rootphon2 = (LinearLayout) rootView
				.findViewById(R.id.rootphon2);
		View underphon2 = rootView.findViewById(R.id.underpho2);

		Button imagephon2 = (Button) rootView.findViewById(R.id.imagephon2);

		imagephon2.setClickable(true);

		imagephon2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialContactPhone(btn2text);

			}
		});

		TextView phon2 = (TextView) rootView.findViewById(R.id.textphon2);
		phon2.setTypeface(font);
		phon2.setText(newtel2_doct);

		if (tel2_doct.equals("") || tel2_doct.equals("0")) {
			rootphon2.setVisibility(View.GONE);
			underphon2.setVisibility(View.GONE);
		}

		// Opens Add_doctors with only num_doct, which is the edit path.
		Button btnedit = (Button) rootView.findViewById(R.id.btnedit);

		btnedit.setClickable(true);
		btnedit.setTypeface(font);
		btnedit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent go = new Intent(context, Add_doctors.class);
				Bundle b = new Bundle();
				b.putInt("num_doct", num_doct);
				go.putExtras(b);
				startActivity(go);

			}
		});

		// Same target as the edit button, but the extra "report" = 1 distinguishes this path for
		// Add_doctors.
		Button btnblock = (Button) rootView.findViewById(R.id.btnblock);

		btnblock.setClickable(true);
		btnblock.setTypeface(font);
		btnblock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent go = new Intent(context, Add_doctors.class);
				Bundle b = new Bundle();
				b.putInt("num_doct", num_doct);
				b.putInt("report", 1);
				go.putExtras(b);
				startActivity(go);

			}
		});

		LinearLayout rootemail = (LinearLayout) rootView
				.findViewById(R.id.rootemail);
		View underemail = rootView.findViewById(R.id.underemail);
		final TextView email_doc = (TextView) rootView
				.findViewById(R.id.textemail);
		email_doc.setText(email_doct);
		email_doc.setTypeface(font);
		// The email row and its divider are hidden for an empty address; the text is still set
		// before that.
		if (email_doct.equals("")) {
			rootemail.setVisibility(View.GONE);
			underemail.setVisibility(View.GONE);

		}

		View view_more_det = rootView.findViewById(R.id.undermoredet);

		final TextView moreDetail_doc = (TextView) rootView
				.findViewById(R.id.moredet);

		// The description is highlighted the same way as the name and address, and hidden together
		// with its divider when empty.
		CharSequence detailsstr = highlightText(text_search, description_doct);
		moreDetail_doc.setText(detailsstr);
		moreDetail_doc.setTypeface(font);

		if (description_doct.equals("")) {
			moreDetail_doc.setVisibility(View.GONE);
			view_more_det.setVisibility(View.GONE);
		}

		TextView textsp = (TextView) rootView.findViewById(R.id.textsp);
		textsp.setText(name_sp_d);
		textsp.setTypeface(font);
		// Kept separately for the share text, which builds its own specialty label from this
		// field.
		name_sp_d2 = this.getArguments().getString("name_sp_d");

		return rootView;
	}


	/**
	 * Returns originalText unchanged when search is null or empty, or when nothing matches.
	 * Otherwise it returns a SpannableString with a blue span over each non-overlapping match.
	 * Example: search "Ali" in "Dr. ALI ali" gives normalized "dr. ali ali"; the first match is at
	 * 4 and is coloured 4 to 7, the next search from 7 finds 8 and colours 8 to 11, and the one
	 * after returns -1.
	 */
	public static CharSequence highlightText(String search, String originalText) {
		// ignore case and accents
		// the same thing is done for the search text


		if (search!=null&&!(search.equalsIgnoreCase(""))) {


		// Decomposes to NFD, then removes the combining-mark block and U+0653 to U+0655, then
		// lowercases.
		String 	normalizedSearch = Normalizer.normalize(search, Normalizer.Form.NFD).replaceAll(
			"[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();


			// The record text and the search string are both lowercased and stripped of combining
			// marks, so capitals or accents in either one still match.
			String normalizedText = Normalizer.normalize(originalText,
			Normalizer.Form.NFD).replaceAll(
			"[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();

	int start = normalizedText.indexOf(normalizedSearch);

	// A search made only of removable marks normalizes to "". indexOf("") returns the search
	// position itself, so without this check the loop below would find an empty match at the same
	// index on every pass and never advance.
	if (start < 0 || normalizedSearch.isEmpty()) {
	return originalText;
	} else {
	// The spans go on a SpannableString of the untouched originalText, so the caller sees the
	// original characters in blue rather than the normalized ones.
	Spannable highlighted = new SpannableString(originalText);
	while ( start >= 0) {
	// Indices come from the NFD form less the split-off accents, hamza and madda, so they line up
	// with originalText; both ends are still clamped to keep setSpan within bounds.
	int spanStart = Math.min(start, originalText.length());
	int spanEnd = Math.min(start + normalizedSearch.length(),
	originalText.length());

	highlighted.setSpan(new ForegroundColorSpan(Color.BLUE),
	spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


	// The next search starts at the unclamped end of the previous match, so matches never overlap
	// and each pass moves on.
	start = normalizedText.indexOf(normalizedSearch, start + normalizedSearch.length());
	}

	return highlighted;
	}
	}else{
	return  originalText;
	}
	}


	/**
	 * Packs every value under the keys that onCreateView reads back; the fragment's state lives
	 * only in this Bundle until onCreateView copies it into fields.
	 */
	public static FragmentViewPager newInstance(int num, String nom, int sp,
			String address, String tel1, String tel2, String email,
			int wilaya, String description, String text_search,
			String name_sp_d) {
		FragmentViewPager f = new FragmentViewPager();
		Bundle b = new Bundle();
		b.putString("name_doct", nom);
		b.putInt("num_doct", num);
		b.putInt("num_sp", sp);
		b.putString("adress_doct", address);
		b.putString("tel1_doct", tel1);
		b.putString("tel2_doct", tel2);
		b.putString("email_doct", email);
		b.putInt("wilaya_doct", wilaya);
		b.putString("description_doct", description);
		b.putString("text_search", text_search);
		b.putString("name_sp_d", name_sp_d);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate menu resource file.
		inflater.inflate(R.menu.share_action_provider, menu);
		// The star icon reflects whether getFav returns any row for num_doct: empty star for none,
		// full star otherwise.
		final MenuItem star_but = menu.findItem(R.id.fav);

		dbHelper = new DatabaseHelper(getActivity(), getActivity()
				.getFilesDir().getAbsolutePath());
		List<Fav_list> fav_list = dbHelper.getFav(num_doct);

		if (fav_list.size() == 0) {

			star_but.setIcon(R.drawable.star_empty1);

		} else {

			star_but.setIcon(R.drawable.star_full1);
		}

		star_but
				.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {

						// Reading records from db.

						List<Fav_list> fav_list = dbHelper.getFav(num_doct);

						if (fav_list.size() == 0) {

							// Adds a favourite for num_doct with value 1 and switches to the full
							// star.
							dbHelper.insertFav(num_doct, 1);

							star_but.setIcon(R.drawable.star_full1);
							Toast.makeText(getActivity(),
									"تم الإضافة إلى المفضلة", Toast.LENGTH_LONG).show();
						} else {

							// Deletes by the id of the first returned row only, then shows the
							// empty star.
							Integer id_fav = fav_list.get(0).getId_fav();

							dbHelper.delFav(id_fav);
							star_but.setIcon(R.drawable.star_empty1);
							Toast.makeText(getActivity(),
									"تم الإزالة من المفضلة", Toast.LENGTH_LONG)
									.show();

						}

						// Returning false leaves the click unconsumed, so normal menu handling
						// still runs after this listener.
						return false;

					}
				});

		MenuItem item = menu.findItem(R.id.share);

		// When the item has no ShareActionProvider it is forced to show as an action, and no share
		// intent is set.
		mShareActionProvider = (ShareActionProvider) MenuItemCompat
				.getActionProvider(item);

		if (mShareActionProvider == null) {

			MenuItemCompat.setShowAsAction(item,
					MenuItem.SHOW_AS_ACTION_ALWAYS);

		}

		if (mShareActionProvider != null) {
			// The intent is built once here, from the field values at menu creation time.
			mShareActionProvider.setShareIntent(getDefaultShareIntent());
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	// Builds the plain-text share intent with the doctor's details
	public Intent getDefaultShareIntent() {
		// Assembles, in order, the specialty, name, wilaya, address, description, phones and
		// email, each on its own line; empty parts contribute "".
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String name_d = "\nإسم الطبيب:" + name_doct;
		String wilaya = "";
		if (wilaya_doct == 100)
			wilaya = "";
		else
			wilaya = "\nالولاية :" + name_wilaya;
		// Reads the address straight from the arguments, because adress_doct may already carry the
		// wilaya suffix and the share text adds its own wilaya line.
		String adr_d = "\nالعنوان:" + getArguments().getString("adress_doct");
		String tel1_d = "";

		// Share form uses no spaces: "0555123456" becomes "+213555123456", and 11 or more
		// characters get a bare "+". The "0" placeholder passes this check and formats to "+213",
		// which is dropped at the tel1_doc step.
		if (tel1_doct != null && !tel1_doct.equals("")) {
			String newtel1_doct = null;

			if (tel1_doct.equals("14")) {
				newtel1_doct = tel1_doct;
			} else if (tel1_doct.substring(0, 1).equals("0")
					&& tel1_doct.length() < 11) {
				newtel1_doct = tel1_doct.substring(1, tel1_doct.length());
				newtel1_doct = "+213" + newtel1_doct;
			} else if (tel1_doct.length() < 11) {
				newtel1_doct = "+213" + tel1_doct;
			} else {
				newtel1_doct = "+" + tel1_doct;
			}
			tel1_d = newtel1_doct;
		}

		String tel2_d = "";
		// Unlike the first number, "0" is excluded here directly.
		if (tel2_doct != null && !tel2_doct.equals("") && !tel2_doct.equals("0")) {

			String newtel2_doct = null;
			if (tel2_doct.equals("14")) {
				newtel2_doct = tel2_doct;
			} else if (tel2_doct.substring(0, 1).equals("0")
					&& tel2_doct.length() < 11) {
				newtel2_doct = tel2_doct.substring(1, tel2_doct.length());
				newtel2_doct = "+213" + newtel2_doct;
			} else if (tel2_doct.length() < 11) {
				newtel2_doct = "+213" + tel2_doct;
			} else {
				newtel2_doct = "+" + tel2_doct;
			}
			tel2_d = newtel2_doct;
		}

		String tel1_doc = "";
		// Comparing with "+213" removes the result of formatting the "0" placeholder, so an empty
		// first number adds no phone line.
		if (tel1_doct != null && !tel1_d.equals("")&&!tel1_d.equals("+213")) {
			tel1_doc = "\nرقم الهاتف:" + tel1_d;
		} else
			tel1_doc = "";
		String tel2_doc = "";
		if (tel2_doct != null && !tel2_d.equals("") && !tel2_d.equals("+213")) {
			tel2_doc = "\nرقم الهاتف الثاني:" + tel2_d;
		} else
			tel2_doc = "";

		String email_d = "";
		// Uses the second copies of email and description read from the arguments; a null or empty
		// value adds nothing.
		if (email_doct2 != null && !email_doct2.equals("")) {
			email_d = "\nالبريد الإلكتروني:" + email_doct2;
		} else
			email_d = "";

		String description_doc = "";
		if (description_doct2 != null && !description_doct2.equals("")) {
			description_doc = "\nإضافة:" + description_doct2;
		} else
			description_doc = "";

		// This local shadows the field of the same name and is built from name_sp_d2, the second
		// read of the "name_sp_d" argument.
		String name_sp_d = "التخصص:" + name_sp_d2;

		intent.putExtra(
				Intent.EXTRA_TEXT,
				name_sp_d + name_d + wilaya + adr_d + description_doc
						+ tel1_doc + tel2_doc + email_d);
		return intent;
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still has to start the
	 * call.
	 */
	private void dialContactPhone(final String phoneNumber) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
				phoneNumber, null)));
	}

}
