/*
 * Binds each search-result row. The top line shows a name from the docts list in bold with an
 * account icon. The line below shows an Arabic place name chosen from the integer code at the same
 * index in the wilay list. Only docts is passed to ArrayAdapter, so that list sets the row count,
 * and wilay must hold an entry at every index docts has. getView reuses convertView when one is
 * given and otherwise inflates the layout resource, then fills the two TextViews it finds by id.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter_search extends ArrayAdapter<CharSequence> {

	private List<CharSequence> items_doc;
	/**
	 * Parallel to items_doc: index i holds the place code for the name at index i. Each entry is
	 * unboxed by the == tests in getView, so a null entry at a bound position throws
	 * NullPointerException.
	 */
	private List<Integer> items_wilay;
	private Context mContext;
	/**
	 * Layout resource id, inflated in getView only when no recycled view is supplied.
	 */
	private int id;
	private Typeface uighurTypeface;
	private Typeface hacenTypeface;
	private Typeface boldTypeface;

	public CustomListAdapter_search(Context context, int textViewResourceId,
			List<Integer> wilay, List<CharSequence> docts) {
		// Only docts goes to the superclass, so getCount and getItem follow that list and not
		// wilay.
		super(context, textViewResourceId, docts);
		mContext = context;
		id = textViewResourceId;
		items_doc = docts;
		items_wilay = wilay;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View mView = convertView;
		if (mView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent, the layout's root layout params are not applied when it is
			// inflated.
			mView = vi.inflate(id, null);
		}
		// The three faces are loaded from assets on every getView call; only the bold and uighur
		// faces are applied further down.
		uighurTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/msuighur.ttf");
		hacenTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/hacen-typographer.ttf");
		boldTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/TRADBD.ttf");

		TextView text = (TextView) mView.findViewById(R.id.name_doct);
		TextView sp_txt = (TextView) mView.findViewById(R.id.wilaya_doc);

		// A null name skips all binding. The row is then returned as inflated, or as a recycled
		// view still showing the previous row's contents.
		if (items_doc.get(position) != null) {
			text.setTextColor(Color.BLACK);

			text.setText(items_doc.get(position));

			// Size comes from an integer resource read as sp, so it can vary with resource
			// qualifiers.
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext
					.getResources().getInteger(R.integer.name_menu));

			// getIdentifier looks the drawable up by name at run time and returns 0 when none is
			// found, which the setters below treat as no icon.
			int account = mContext
					.getResources()
					.getIdentifier("ic_account_circle_green_500_24dp",
							"drawable", mContext.getPackageName());
			// pour les personne
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// The third argument is the end slot, so the icon follows the text direction:
				// right in left-to-right layouts, left in right-to-left ones. Devices before API
				// 17 lack the relative call and use the fixed right slot instead.
				text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
						account, 0);

			} else {
				text.setCompoundDrawablesWithIntrinsicBounds(0, 0, account, 0);

			}
			sp_txt.setTextColor(Color.BLACK);
			// Set wilaya
			String wilaya_txt = "الجزائر";
			// Codes 1 to 48 each select one Arabic name. For example, code 31 fails the first
			// thirty tests and takes the string in its own branch.
			if (items_wilay.get(position) == 1) {
				wilaya_txt = "أدرار";
			} else if (items_wilay.get(position) == 2) {
				wilaya_txt = "الشلف";
			} else if (items_wilay.get(position) == 3) {
				wilaya_txt = "الأغواط";
			} else if (items_wilay.get(position) == 4) {
				// This string and the one for code 15 begin with a space, which shows in the row.
				wilaya_txt = " أم البواقي";
			} else if (items_wilay.get(position) == 5) {
				wilaya_txt = "باتنة";
			} else if (items_wilay.get(position) == 6) {
				wilaya_txt = "بجاية";
			} else if (items_wilay.get(position) == 7) {
				wilaya_txt = "بسكرة";
			} else if (items_wilay.get(position) == 8) {
				wilaya_txt = "بشار";
			} else if (items_wilay.get(position) == 9) {
				wilaya_txt = "البليدة";
			} else if (items_wilay.get(position) == 10) {
				wilaya_txt = "البويرة";
			} else if (items_wilay.get(position) == 11) {
				wilaya_txt = "تمنراست";
			} else if (items_wilay.get(position) == 12) {
				wilaya_txt = "تبسة";
			} else if (items_wilay.get(position) == 13) {
				wilaya_txt = "تلمسان";
			} else if (items_wilay.get(position) == 14) {
				wilaya_txt = "تيارت";
			} else if (items_wilay.get(position) == 15) {
				wilaya_txt = " تيزي وزو";
			} else if (items_wilay.get(position) == 16) {
				wilaya_txt = "الجزائر";
			} else if (items_wilay.get(position) == 17) {
				wilaya_txt = "الجلفة";
			} else if (items_wilay.get(position) == 18) {
				wilaya_txt = "جيجل";
			} else if (items_wilay.get(position) == 19) {
				wilaya_txt = "سطيف";
			} else if (items_wilay.get(position) == 20) {
				wilaya_txt = "سعيدة";
			} else if (items_wilay.get(position) == 21) {
				wilaya_txt = "سكيكدة";
			} else if (items_wilay.get(position) == 22) {
				wilaya_txt = "سيدي بلعباس";
			} else if (items_wilay.get(position) == 23) {
				wilaya_txt = "عنابة";
			} else if (items_wilay.get(position) == 24) {
				wilaya_txt = "قالمة";
			} else if (items_wilay.get(position) == 25) {
				wilaya_txt = "قسنطينة";
			} else if (items_wilay.get(position) == 26) {
				wilaya_txt = "المدية";
			} else if (items_wilay.get(position) == 27) {
				wilaya_txt = "مستغانم";
			} else if (items_wilay.get(position) == 28) {
				wilaya_txt = "المسيلة";
			} else if (items_wilay.get(position) == 29) {
				wilaya_txt = "معسكر";
			} else if (items_wilay.get(position) == 30) {
				wilaya_txt = "ورقلة";
			} else if (items_wilay.get(position) == 31) {
				wilaya_txt = "وهران";
			} else if (items_wilay.get(position) == 32) {
				wilaya_txt = "البيض";
			} else if (items_wilay.get(position) == 33) {
				wilaya_txt = "إليزي";
			} else if (items_wilay.get(position) == 34) {
				wilaya_txt = "برج بوعريريج";
			} else if (items_wilay.get(position) == 35) {
				wilaya_txt = "بومرداس";
			} else if (items_wilay.get(position) == 36) {
				wilaya_txt = "الطارف";
			} else if (items_wilay.get(position) == 37) {
				wilaya_txt = "تندوف";
			} else if (items_wilay.get(position) == 38) {
				wilaya_txt = "تيسمسيلت";
			} else if (items_wilay.get(position) == 39) {
				wilaya_txt = "الوادي";
			} else if (items_wilay.get(position) == 40) {
				wilaya_txt = "خنشلة";
			} else if (items_wilay.get(position) == 41) {
				wilaya_txt = "سوق أهراس";
			} else if (items_wilay.get(position) == 42) {
				wilaya_txt = "تيبازة";
			} else if (items_wilay.get(position) == 43) {
				wilaya_txt = "ميلة";
			} else if (items_wilay.get(position) == 44) {
				wilaya_txt = "عين الدفلى";
			} else if (items_wilay.get(position) == 45) {
				wilaya_txt = "النعامة";
			} else if (items_wilay.get(position) == 46) {
				wilaya_txt = "عين تموشنت";
			} else if (items_wilay.get(position) == 47) {
				wilaya_txt = "غرداية";
			} else if (items_wilay.get(position) == 48) {
				wilaya_txt = "غليزان";
			}

			sp_txt.setText(wilaya_txt);
			sp_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext
					.getResources().getInteger(R.integer.name_menu));
			// The bold font file is applied with the BOLD style flag, while the place line gets
			// the uighur face.
			text.setTypeface(boldTypeface, Typeface.BOLD);
			sp_txt.setTypeface(uighurTypeface);
		}

		return mView;
	}

}
