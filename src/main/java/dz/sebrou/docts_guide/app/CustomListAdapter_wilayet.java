/*
 * Binds each province row: an Arabic name with a city icon, a striped background, and a second
 * line holding the province number, its French name and a phone number. Four parallel lists are
 * read at the same index. Only the Arabic list goes to ArrayAdapter, so it sets the row count, and
 * the other three need entries at every index it has. Views are reused from convertView or
 * inflated from the layout resource.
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

public class CustomListAdapter_wilayet extends ArrayAdapter<String> {

	private List<Integer> item_num_wilaya;
	private List<String> item_wilaya_ar;
	private List<String> item_wilaya_fr;
	private List<Integer> item_tel_wilaya;

	private Context mContext;
	private int id;
	private Typeface uighurTypeface;
	private Typeface hacenTypeface;
	private Typeface boldTypeface;

	public CustomListAdapter_wilayet(Context context, int textViewResourceId,
			List<Integer> num_wilaya, List<String> ar_wilaya,
			List<String> fr_wilaya, List<Integer> phone_wilaya) {
		super(context, textViewResourceId, ar_wilaya);

		mContext = context;
		id = textViewResourceId;
		item_num_wilaya = num_wilaya;
		item_wilaya_ar = ar_wilaya;
		item_wilaya_fr = fr_wilaya;
		item_tel_wilaya = phone_wilaya;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View mView = convertView;
		if (mView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = vi.inflate(id, null);
		}
		uighurTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/msuighur.ttf");
		hacenTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/hacen-typographer.ttf");
		boldTypeface = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/TRADBD.ttf");

		TextView text = (TextView) mView.findViewById(R.id.name_doct);
		TextView sp_txt = (TextView) mView.findViewById(R.id.wilaya_doc);

		// A null number skips binding and leaves a recycled row with its previous contents.
		// Otherwise the number is unboxed again in the tests below.
		if (item_num_wilaya.get(position) != null) {
			text.setTextColor(Color.BLACK);

			text.setText(" " + item_wilaya_ar.get(position));

			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext
					.getResources().getInteger(R.integer.name_menu));

			int city = mContext
					.getResources()
					.getIdentifier("ic_location_city_green_500_24dp",
							"drawable", mContext.getPackageName());

			// pour les wilayet
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
						city, 0);

				// Even positions get light grey and odd ones white. Both API branches set a colour
				// for every position, so a recycled view always takes the colour of its new
				// position.
				if (position % 2 == 0) {
					mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
				} else {
					mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
				}
			} else {
				text.setCompoundDrawablesWithIntrinsicBounds(0, 0, city, 0);

				if (position % 2 == 0) {
					mView.setBackgroundColor(Color.parseColor("#F2F3F4"));
				} else {
					mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
				}
			}

			sp_txt.setTextColor(Color.BLACK);

			// Numbers 0 and 100 show no second line. The text size is set only in the other
			// branch, so a recycled view keeps its earlier size here.
			if (item_num_wilaya.get(position) == 0
					|| item_num_wilaya.get(position) == 100) {
				sp_txt.setText("");
			} else {
				// Example: number 16, French name F and phone 21123456 give " 16_F", then a
				// newline, then the label followed by 021123456. The 0 is written out literally
				// because an Integer cannot keep a leading zero.
				sp_txt.setText(" "
						+ String.valueOf(item_num_wilaya.get(position)) + "_"
						+ item_wilaya_fr.get(position) + "\n"
						+ "رقم الهاتف:0"
						+ String.valueOf(item_tel_wilaya.get(position)));

				sp_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContext
						.getResources().getInteger(R.integer.name_menu));

			}
			text.setTypeface(boldTypeface, Typeface.BOLD);
			sp_txt.setTypeface(uighurTypeface);
		}

		return mView;
	}

}
