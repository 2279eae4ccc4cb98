/*
 * Binds list rows for an ArrayAdapter: each row is inflated from a given layout, or reused from a
 * recycled view, and gets the text at its position. The constructor stores two contexts, one for
 * inflating rows and one for reading font assets, along with extra parallel lists.
 */
package dz.sebrou.docts_guide.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter<CharSequence> {

	private Context mContext;
	/**
	 * Layout resource inflated for each row that arrives with no recycled view.
	 */
	private int id;
	/**
	 * This is the same list handed to the superclass, so the adapter's row count and the text
	 * shown for each position come from one list.
	 */
	private List<CharSequence> items;
    private List<CharSequence> items_en;
	private List<Integer> items_v2 ;
	private Typeface tf1;
	private Typeface tf2;
	private Typeface tf;
	private Context context;


    /**
     * Only objects goes to the superclass; objects_v2 and objects_en are kept in fields, and
     * contextt is the context used for asset fonts.
     */
    public CustomListAdapter(Context context, int textViewResourceId , List<CharSequence> objects , List<Integer> objects_v2 , List<CharSequence> objects_en , Context contextt) {
        super(context, textViewResourceId, objects);
        mContext = context;
        id = textViewResourceId;
        items = objects ;
        items_en = objects_en ;
        items_v2 = objects_v2 ;
        this.context = contextt ;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView ;

        
        // Inflate only when no recycled row is offered; either way the row gets this position's text.
        if(mView == null){
            LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = vi.inflate(id, null);

            
        }

		// The three typefaces are read from the assets of the constructor's last context argument
		// each time a row is bound.
		tf1 = Typeface.createFromAsset(context.getAssets(),"fonts/msuighur.ttf");
		tf2 = Typeface.createFromAsset(context.getAssets(), "fonts/hacen-typographer.ttf");
		tf = Typeface.createFromAsset(context.getAssets(),"fonts/hacen-typographer-heavy.ttf");

        // The row layout must contain a TextView with id name_doct; it gets the entry of items at
        // this position, so row 3 shows items.get(3).
        TextView text = (TextView) mView.findViewById(R.id.name_doct);
        text.setText(items.get(position));
        return mView;
    }

}
