/*
 * Drives an activity whose single ListView (R.id.listView_frag) is rebound to wilaya, daira,
 * doctor, favourite, search or downloaded lists, picked from the side drawer, the bottom
 * navigation bar, the options menu and the search view. Each list is built the same way: a set of
 * parallel field lists is cleared and refilled through dbHelper, then one list_* method wraps them
 * in an adapter and sets a click handler that reads the same lists by position. For that reason
 * the lists must be refilled together and the matching list_* method called right after. At start,
 * oncreation_act picks the first list from intent extras such as fav, wily or num_wilaya_daira,
 * which the MyCustomAsyncTask classes set when they relaunch this activity. JsonTaskget and
 * JsonTaskgetlistweb fetch text from server1 off the main thread; the first hands a version list
 * to showUpdateNotice, the second hands new doctors to list_docts_web.
 */
package dz.sebrou.docts_guide.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.multidex.MultiDex;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.androidtutorialpoint.googlemapsnearbyplaces.Add_doctors;
import com.androidtutorialpoint.googlemapsnearbyplaces.MapsActivity;
import com.solmenix.Fav_list;
import com.solmenix.daiara_items;
import com.solmenix.doctors_items;
import com.solmenix.wilayet_items;

import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample;
import dz.sebrou.docts_guide.app.androidViewPagerExample.AndroidViewPagerExample2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Extends BaseListSample, from which mMenuDrawer, mAdapter, mActivePosition, rData and dbHelper
 * are inherited. The drawer rows carry a title and a num_sp that onMenuItemClicked reads, and the
 * content area holds the one list view that every list_* method rebinds.
 */
public class RightDrawerSample extends BaseListSample {
  /*
  this is the main activity annd is based on code  from library "MenuDrawer"
  */
  private static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightDrawerSample.contentText";

  private String mContentText;
  /**
   * The real content view
   */
  private TextView mContentTextView;

  /**
   * num_sp of the last drawer item chosen in onMenuItemClicked. list_docts hands it to
   * CustomListAdapter2 and puts it at the end of the download URL, and list_docts_web copies it
   * into its header row.
   */
  int numspselected;
  /**
   * Set by the advanced-search spinners as an entry's name, an underscore and an id; for example,
   * a specialty named X with id 7 gives X_7.
   */
  String spinner_item;
  String spinner_itemcol;
  String spinner_itemwily;
  Context  context;

/*
define list of data
 */

  public List<String > items = new ArrayList<String>();
  public List<String > items_en = new ArrayList<String>();
  /**
   * Doctor names with the search match coloured by highlightText. This list is kept index-aligned
   * with item_num_wilaya and item_num_doct so that a tapped search row maps to its doctor.
   */
  public List<CharSequence > item_name_doct_search = new ArrayList<CharSequence>();

  /**
   * Row texts for item_list and item_list_search. They are read by the same index as items_v2 and
   * prog_info, so all four lists must have equal lengths.
   */
  public List<CharSequence > items_sear_ar = new ArrayList<CharSequence>();
  public List<CharSequence > items_sear_en = new ArrayList<CharSequence>();

  public List<Integer > items_v2 = new ArrayList<Integer>();

  public List<String > items_parent_name = new ArrayList<String>();
  public List<Integer > items_parent_id = new ArrayList<Integer>();
  /**
   * Per-row flag for item_list_search: the value 1 routes a tap to AndroidViewPagerExample, and
   * any other value routes it to AndroidViewPagerExample2.
   */
  public List<Integer > prog_info = new ArrayList<Integer>();

  /**
   * Doctor number per row of the doctor lists. list_docts reads -1 as the specialty header row and
   * 0 as the download row; any other value opens that doctor.
   */
  public List< Integer > item_num_doct = new ArrayList<Integer>();
  /**
   * Shared by every list: it holds the wilaya number of each row in the wilaya, doctor, search,
   * favourite and daira lists. Each rebuild therefore clears it before refilling it, and the
   * adapter bound last reads whatever it now holds.
   */
  public List< Integer > item_num_wilaya = new ArrayList<Integer>();
  public List<String > item_name_doct = new ArrayList<String>();
  public List<String > item_wilaya_ar = new ArrayList<String>();
  public List<String > item_wilaya_fr = new ArrayList<String>();
  public List<Integer > item_tel_wilaya = new ArrayList<Integer>();

  /**
   * The daira lists are filled together, one entry per daira from dbHelper.getdaiara, and
   * list_docts_daiara reads them all by the tapped position.
   */
  public List< Integer > item_ID_daiara = new ArrayList<Integer>();
  public List<String > item_Daira_ar = new ArrayList<String>();
  public List< Integer > item_Num_daira = new ArrayList<Integer>();
  public List<String > item_Daira_fr = new ArrayList<String>();

  /**
   * Coordinate strings per daira, passed on unchanged as the Log_cord and Alt_cord extras.
   */
  public List<String > item_Log_cord = new ArrayList<String>();
  public List<String > item_Alt_cord = new ArrayList<String>();


  /**
   * Advanced-search choices. They live in fields, so they keep the values left by the last spinner
   * callbacks. The value 0 is the id of the first entry in the wilaya spinner and in the column
   * spinner.
   */
  int idspselected = 0;
  int idwlyselected = 0;
  int idcolselected = 0;

  //server link
  String server1="https://doctors.example/user/";
  private ProgressDialog pd = null;
  private Object data = null;
  /*
  deter if back pushed 2 times
   */
  boolean doubleBackToExitPressedOnce = false;

  /*
  get specialite selected
   */
  String namespselected ="";
  /*
  get wilay selected
   */
  int wilyselected =0;

  /**
   * Item id of the drawer-toggle action added in onCreateOptionsMenu and matched in
   * onOptionsItemSelected.
   */
  private static final int MENU_OVERFLOW = 1;


  /**
   * MultiDex.install runs right after the base context is attached, before onCreate.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }
// these section are for force mirroring view

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private void forceRTLIfSupported()
  {
    // setLayoutDirection exists from API 17, so older devices keep their default layout direction.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
  }
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private void forceLTRIfSupported()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
  }

  /**
   * Applies the overload below to the default locale.
   */
  public static boolean isRTL() {
    return isRTL(Locale.getDefault());
  }

  /**
   * Judges direction from the first char of the locale's display name. A display name starting
   * with an Arabic letter gives DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC and true; one starting with a
   * Latin letter gives false.
   */
  public static boolean isRTL(Locale locale) {
    final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
  }
  /**
   * The window flag and the forced direction are set before super.onCreate runs. The content view
   * must be set before findViewById looks up the bottom navigation bar. The list itself is filled
   * later by oncreation_act.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  protected void onCreate(Bundle savedInstanceState) {

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    // On a right-to-left default locale, the whole decor view is laid out left to right.
    if (isRTL()){
      forceLTRIfSupported();
    }
    super.onCreate(savedInstanceState);
    // Restores the text that onSaveInstanceState stored when the activity is recreated.
    if (savedInstanceState != null) {
      mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
    }


    // Puts the list layout into the drawer's content area; every list_* method later finds
    // R.id.listView_frag inside it.
    mMenuDrawer.setContentView(R.layout.listview_fragment);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("أطباء الجزائر");
      actionBar.setIcon(R.mipmap.ic_launcher2);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);

    // Each branch either rebuilds the shared lists or starts another activity. Returning false at
    // the end means the tapped item is not shown as selected.
    navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
          // Lists every wilaya with no leading entry, then binds them with idsp 0, so a tap opens
          // the dairas of the tapped wilaya.
          case R.id.action_nearby_wilaya: {
            item_num_wilaya.clear();
            item_wilaya_ar.clear();
            item_wilaya_fr.clear();
            item_tel_wilaya.clear();
            List<wilayet_items> s = dbHelper.getwilayet(10121991);// all
            for (int i = 0; i < s.size(); i++) {

              wilayet_items sc = s.get(i);

              item_num_wilaya.add(sc.getNum_wilaya());
              item_wilaya_ar.add(sc.getWilaya_ar());
              item_wilaya_fr.add(sc.getWilaya_fr());
              item_tel_wilaya.add(sc.getTel_wilaya());
            }
            list_docts_wily(0);
            mMenuDrawer.closeMenu();
            break;
          }
          case R.id.action_nearby: {
            Intent i;
            i = new Intent(RightDrawerSample.this, MapsActivity.class);

            startActivity(i);

            break;
          }

          // Each favourite's doctor is fetched by number. A missing doctor shows a toast and is
          // skipped, so the list can be shorter than getFav() and one toast can appear per missing
          // entry. list_docts runs even when nothing was added.
          case R.id.action_fav: {
            item_num_wilaya.clear();
            item_name_doct.clear();
            item_num_doct.clear();
            List<Fav_list> s = dbHelper.getFav();

            for (int i = 0; i < s.size(); i++) {

              Fav_list sc = s.get(i);
              Integer num_doct = sc.getNum_doct();
              List<doctors_items> doctors = dbHelper.getDoctors(num_doct,10121991,10121991,"10121991");
              if (doctors.size() == 0) // wrong select
              {
                Toast.makeText(RightDrawerSample.this, "قائمة المفضلات فارغة", Toast.LENGTH_LONG).show();
              }
              else
              {

                doctors_items sc2 = doctors.get(0);
                item_num_wilaya.add(sc2.getWilaya_doct());
                item_name_doct.add(sc2.getName_doct());
                item_num_doct.add(sc2.getNum_doct());

              }


            }
            list_docts();
            mMenuDrawer.closeMenu();
            break;
          }
          case R.id.action_add: {
            Intent i;
            i = new Intent(RightDrawerSample.this, Add_doctors.class);
            startActivity(i);

            break;
          }
          case R.id.action_searchadv: {
            searchadvance();
            break;
          }

        }
        return false;
      }

    });
    BottomNavigationViewHelper.removeShiftMode(navigation);



    // The first list is chosen in oncreation_act, which posts its work to the UI thread.
    new oncreation_act().execute();

    final String getcappversion = "cappversion/";
    // The version check runs once per onCreate. Its result reaches showUpdateNotice on the main thread.
    new JsonTaskget(RightDrawerSample.this, "").execute(server1 + getcappversion, "");



  }

  /**
   * Opens a cancelable dialog with three spinners and a text field. The search runs only when
   * button1 is pressed, and a search with no hits keeps the current list and shows a toast.
   */
  public void searchadvance()
  {
    final Dialog dialog = new Dialog(this,R.style.FilterDialogTheme);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setContentView(R.layout.row_spinner);
    dialog.setCancelable(true);

    final Spinner spinnerspecialite = (Spinner) dialog.findViewById(R.id.spinnerspecialite);

    final EditText editText=(EditText) dialog.findViewById(R.id.editText1);


    final Button but=(Button) dialog.findViewById(R.id.button1);

    // The specialty spinner shows the name key of each rData map; the id key of the same map is
    // read on selection.
    SimpleAdapter adapter = new SimpleAdapter(this,
            rData,
            R.layout.spinner_dropdown_item,
            new String[]{"name"},
            new int[]{android.R.id.text1}
    );
      spinnerspecialite.setAdapter(adapter);
      spinnerspecialite.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Reads the map at the spinner's position, so rData's order must match the adapter's,
          // and stores the id for searchadv. Android spinners report their initial selection after
          // layout, so opening the dialog sets idspselected to the first entry's id.
          Map<String, Object> selected = rData.get(spinnerspecialite.getSelectedItemPosition());
          String name = selected.get("name").toString();
          idspselected = Integer.parseInt(selected.get("id").toString());
          spinner_item = name +"_"+idspselected;



        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      }
      );

     // The head entry carries id 0. It is followed by one entry per wilaya, labelled with its
     // number, an underscore and its Arabic name; wilaya 16 named X shows as 16_X.
     List<Map<String, Object>> rDataWilaya = new ArrayList<Map<String, Object>>();

    Map<String, Object> allWilayas = new HashMap<String, Object>();
    allWilayas.put("id", 0);
    allWilayas.put("name", "جميع الولايات");
    rDataWilaya.add(allWilayas);

    List<wilayet_items> s2 = dbHelper.getwilayet(10121991);// all
    for (int i = 0; i < s2.size(); i++) {
      wilayet_items sc = s2.get(i);
      Map<String, Object> m = new HashMap<String, Object>();
      m.put("id", sc.getNum_wilaya());
      m.put("name", sc.getNum_wilaya()+"_"+sc.getWilaya_ar());
      rDataWilaya.add(m);

    }


    final Spinner spinnerwily = (Spinner) dialog.findViewById(R.id.spinnerwily);
    SimpleAdapter adapter2 = new SimpleAdapter(RightDrawerSample.this,
            rDataWilaya,
            R.layout.spinner_dropdown_item,
            new String[]{"name"},
            new int[]{android.R.id.text1}
    );
    spinnerwily.setAdapter(adapter2);
    spinnerwily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The id stored here goes to searchadv unchanged, so choosing the head entry passes 0.
        Map<String, Object> selected = rDataWilaya.get(spinnerwily.getSelectedItemPosition());
        String name = selected.get("name").toString();
        idwlyselected = Integer.parseInt(selected.get("id").toString());
        spinner_itemwily = name +"_"+idspselected;

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // Column choices carry ids 0 to 5, and only the id reaches searchadv; picking the phoneColumn
    // entry sets idcolselected to 4.
    List<Map<String, Object>> rDataColumn = new ArrayList<Map<String, Object>>();

    Map<String, Object> allColumns = new HashMap<String, Object>();
    allColumns.put("id", 0);
    allColumns.put("name", "جميع الأعمدة");
    rDataColumn.add(allColumns);

    Map<String, Object> nameColumn = new HashMap<String, Object>();
    nameColumn.put("id", 1);
    nameColumn.put("name", "إسم الطبيب");
    rDataColumn.add(nameColumn);

    Map<String, Object> addressColumn = new HashMap<String, Object>();
    addressColumn.put("id", 2);
    addressColumn.put("name", "العنوان");
    rDataColumn.add(addressColumn);

    Map<String, Object> detailsColumn = new HashMap<String, Object>();
    detailsColumn.put("id", 3);
    detailsColumn.put("name", "المعلومات الإضافية");
    rDataColumn.add(detailsColumn);

    Map<String, Object> phoneColumn = new HashMap<String, Object>();
    phoneColumn.put("id", 4);
    phoneColumn.put("name", "رقم الهاتف");
    rDataColumn.add(phoneColumn);

    Map<String, Object> emailColumn = new HashMap<String, Object>();
    emailColumn.put("id", 5);
    emailColumn.put("name", "البريد الإلكتروني");
    rDataColumn.add(emailColumn);

    final Spinner spinnerColum = (Spinner) dialog.findViewById(R.id.spinnerColum);
    SimpleAdapter adapter3 = new SimpleAdapter(RightDrawerSample.this,
            rDataColumn,
            R.layout.spinner_dropdown_item,
            new String[]{"name"},
            new int[]{android.R.id.text1}
    );
    spinnerColum.setAdapter(adapter3);
    spinnerColum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> selected = rDataColumn.get(spinnerColum.getSelectedItemPosition());
        String name = selected.get("name").toString();
        idcolselected = Integer.parseInt(selected.get("id").toString());
        spinner_itemcol = name +"_"+idcolselected;

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    // Dismisses first, then queries synchronously with the three stored ids and the trimmed text.
    // On hits, the three doctor lists and item_name_doct_search are rebuilt in step, one entry per
    // result. list_docts_search then binds them with the same trimmed text, so the highlights and
    // the extra passed on agree.
    but.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();

        List<doctors_items> s = dbHelper.searchadv(idspselected, idwlyselected,idcolselected,
                editText.getText().toString().trim());


        if (s.size() == 0) // wrong select
        {
          Toast.makeText(RightDrawerSample.this, "لا يوجد. ساعدنا في جمع المعلومات", Toast.LENGTH_LONG).show();

        }
        else
        {
          item_num_wilaya.clear();
          item_name_doct.clear();
          item_num_doct.clear();

            item_name_doct_search.clear();


          for (int i = 0; i < s.size(); i++) {

          doctors_items sc = s.get(i);

          item_num_wilaya.add(sc.getWilaya_doct());
          item_name_doct.add(sc.getName_doct());
            item_name_doct_search.add(highlightText(editText.getText().toString().trim(),sc.getName_doct()));
          item_num_doct.add(sc.getNum_doct());

        }

          list_docts_search(editText.getText().toString().trim());

      }
      }
    });

    dialog.show();

  }

  /**
   * Binds items_sear_ar, items_v2 and items_sear_en. A tap sends the items_v2 value at that
   * position as id_prog, and adds searchtext only when the search text is not empty.
   */
  public void item_list(String searchText){

    CustomListAdapter adapter = new CustomListAdapter(this, R.layout.custom_list, items_sear_ar, items_v2, items_sear_en,this);

    ListView list = (ListView)findViewById(R.id.listView_frag);
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int num_dct=items_v2.get(position) ;
        Intent i = new Intent(view.getContext(), AndroidViewPagerExample.class);
        Bundle b = new Bundle();
        b.putInt("id_prog", num_dct); //Your id
        if (!(searchText.isEmpty() )) {
          b.putString("searchtext", searchText); //Your id
        }
        i.putExtras(b); //Put your id to your next Intent
        startActivity(i);

      }
    });

  }
/**
 * Shows item_name_doct_search next to item_num_wilaya. A tap reads item_num_doct at the same
 * position, so all three lists must come from the same query. The doctor number goes out as
 * num_doct, and the search text as searchtext unless it is empty.
 */
public void list_docts_search(String searchText){

  CustomListAdapter_search adapter = new CustomListAdapter_search(this, R.layout.custom_list, item_num_wilaya,item_name_doct_search);

  ListView list = (ListView)findViewById(R.id.listView_frag);
  list.setAdapter(adapter);

  list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      int num_dct = item_num_doct.get(position);

      Intent i = new Intent(view.getContext(), AndroidViewPagerExample.class);
      Bundle b = new Bundle();
      b.putInt("num_doct", num_dct); //Your id
      if (!(searchText.isEmpty() )) {
        b.putString("searchtext", searchText); //Your id
      }
      i.putExtras(b); //Put your id to your next Intent
      startActivity(i);

    }
  });

}
  /**
   * prog_info picks the screen for each row: 1 opens AndroidViewPagerExample with id_prog, and any
   * other value opens AndroidViewPagerExample2 with id_parent_info. Both take the row's items_v2
   * value.
   */
  public void item_list_search(String searchText){

    CustomListAdapter3 adapter = new CustomListAdapter3(this, R.layout.custom_list, prog_info, items_sear_ar, items_v2, items_sear_en,this);

    ListView list = (ListView)findViewById(R.id.listView_frag);
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
int prog_inf=prog_info.get(position);
if (prog_inf==1)
{

        int num_dct=items_v2.get(position) ;
        Intent i = new Intent(view.getContext(), AndroidViewPagerExample.class);
        Bundle b = new Bundle();
        b.putInt("id_prog", num_dct); //Your id

        if (!(searchText.isEmpty() )) {
          b.putString("searchtext", searchText); //Your id
        }

        i.putExtras(b); //Put your id to your next Intent
        startActivity(i);
}
        else
{
  int num_dct=items_v2.get(position) ;

  Intent i2 = new Intent(RightDrawerSample.this, AndroidViewPagerExample2.class);
  Bundle b2 = new Bundle();
  if (!(searchText.isEmpty() )) {
    b2.putString("searchtext", searchText); //Your id
  }
  b2.putInt("id_parent_info", num_dct); //Your id
  i2.putExtras(b2); //Put your id to your next Intent
  startActivity(i2);
}



      }
    });

  }

  /**
   * Compares by reference, so only the exact exception object keeps its visibility; every other
   * item in menu gets the given visibility.
   */
  private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item != exception) item.setVisible(visible);
    }
  }

  /**
   * Resets the wilaya list for the chosen specialty. Position 0 is wilaya number 0, then 100 if
   * present, then every wilaya from the database. For example, the numbers read 0, 100, 1, 2 and
   * so on with doctors at 100, and 0, 1, 2 and so on without. Binding with item.num_sp makes a tap
   * list that specialty's doctors instead of dairas.
   */
  protected void onMenuItemClicked(int position, Item_old item) {

    // The title and number are kept for list_docts, its header-row toast and the download URL.
    namespselected=item.mTitle;
    numspselected =item.num_sp;
    item_num_wilaya.clear();
    item_wilaya_ar.clear();
    item_wilaya_fr.clear();
    item_tel_wilaya.clear();
    List<wilayet_items> s = dbHelper.getwilayet(10121991);// all


    item_num_wilaya.add(0);
    item_wilaya_ar.add("جميع الولايات");
    item_wilaya_fr.add("all wilayat");
    item_tel_wilaya.add(0);

    // add the out-of-country entry only when it has doctors of this specialty
    List<doctors_items> s2 = dbHelper.getDoctors(10121991,item.num_sp ,100,
            "10121991");
    if (s2.size()>0) {
      item_num_wilaya.add(100);
      item_wilaya_ar.add("خارج الوطن");
      item_wilaya_fr.add("outofcountry");
      item_tel_wilaya.add(0);

    }
    for (int i = 0; i < s.size(); i++) {

     wilayet_items sc = s.get(i);

     item_num_wilaya.add(sc.getNum_wilaya());
     item_wilaya_ar.add(sc.getWilaya_ar());
     item_wilaya_fr.add(sc.getWilaya_fr());
     item_tel_wilaya.add(sc.getTel_wilaya());
    }

    list_docts_wily(item.num_sp);


    mMenuDrawer.closeMenu();

  }

  /**
   * END puts the drawer at the trailing edge, which is the right edge in a left-to-right layout.
   */
  protected Position getDrawerPosition() {
    return Position.END;
  }

  /**
   * Pairs with the restore in onCreate under STATE_CONTENT_TEXT.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(STATE_CONTENT_TEXT, mContentText);
  }

  public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.main_activity_actions, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
    // Configure the search info and add any event listeners
    searchView.setQueryHint("بحث عام");
    if (searchView == null)
    {
      MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_ALWAYS |
              MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }



    if (searchView != null) {

      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(final String searchText) {
          if (searchText != null) {
            // Queries need at least 3 chars; shorter ones only get a toast and leave the list as
            // it is. For example, "ab" shows the toast, while "abc" runs getDoctors with the text
            // as the fourth argument.
            if (searchText.length() < 3) {
              Toast.makeText(RightDrawerSample.this, "يرجى إدخال على الأقل 3 أحرف",
                      Toast.LENGTH_LONG).show();



            } else {


              List<doctors_items> s = dbHelper.getDoctors(10121991, 10121991, 10121991,
                      searchText);
              if (s.size() == 0) // wrong select
              {
                Toast.makeText(RightDrawerSample.this, "لا يوجد. ساعدنا في جمع المعلومات",
                        Toast.LENGTH_LONG).show();
              } else {

                item_num_wilaya.clear();
                item_name_doct.clear();
                item_num_doct.clear();
                item_name_doct_search.clear();

                for (int i = 0; i < s.size(); i++) {

                  doctors_items sc = s.get(i);

                  item_num_wilaya.add(sc.getWilaya_doct());
                  item_name_doct.add(sc.getName_doct());
                  item_name_doct_search.add(highlightText(searchText,sc.getName_doct()));
                  item_num_doct.add(sc.getNum_doct());
                }

                list_docts_search(searchText);

              }
            }
          }

          // Returning false keeps the SearchView's default submit handling.
          return false;
        }


        @Override
        public boolean onQueryTextChange(final String newText) {



          // The same search runs on every change once the text reaches 3 chars, synchronously on
          // the main thread. A change with no hits shows a toast but keeps the previous results on
          // screen.
          if (newText != null && (newText.length()>=3)) {


             List<doctors_items> s = dbHelper.getDoctors(10121991, 10121991, 10121991,
                  newText);
            if (s.size() == 0) // wrong select
            {
              Toast.makeText(RightDrawerSample.this, "لا يوجد. ساعدنا في جمع المعلومات",
                      Toast.LENGTH_LONG).show();

            } else {

              item_num_wilaya.clear();
              item_name_doct.clear();
              item_num_doct.clear();

              item_name_doct_search.clear();

              for (int i = 0; i < s.size(); i++) {

                doctors_items sc = s.get(i);

                item_num_wilaya.add(sc.getWilaya_doct());
                item_name_doct.add(sc.getName_doct());
                item_name_doct_search.add(highlightText(newText,sc.getName_doct()));
                item_num_doct.add(sc.getNum_doct());

              }

              list_docts_search(newText);

            }
          }

          return false;
        }
      });


      // Must follow setOnQueryTextListener, because setQuery with submit true calls
      // onQueryTextSubmit, which fills and binds the results. An incoming searchtext equal to
      // 10x91 is not replayed.
      Bundle b2 = getIntent().getExtras();
      if (b2 != null && b2.containsKey("searchtext")) {
        String searchtext = b2.getString("searchtext");
        if (!("10x91".equals(searchtext)) && searchView!=null) {
          MenuItemCompat.expandActionView(searchItem);
          searchView.setQuery(searchtext, true);
          mMenuDrawer.closeMenu();
        }
      }
    }



    // Adds the drawer toggle as an always-shown action with ic_menu_white_24dp.
    // onOptionsItemSelected maps its MENU_OVERFLOW id to toggleMenu.
    MenuItem overflowItem = menu.add(0, MENU_OVERFLOW, 0 , null);
    overflowItem.setIcon(R.drawable.ic_menu_white_24dp);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      overflowItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    overflowItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);




  return super.onCreateOptionsMenu(menu);
}

   /**
    * Returns originalText unchanged for a null or empty search, or when nothing matches. Otherwise
    * it returns a SpannableString with a blue ForegroundColorSpan over each match, found in the
    * normalized copy and applied to the original text.
    */
   public static CharSequence highlightText(String search, String originalText ) {

    // ignore case and accents
    // the same thing is done for the search text
    if(search!=null && !search.equalsIgnoreCase(""))
    {
      // The text being searched and the search string are normalized and lowercased alike, so
      // capitals, accents and hamza in either one still match.
      String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
              .replaceAll("[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();
      String normalizedSearch = Normalizer.normalize(search, Normalizer.Form.NFD)
              .replaceAll("[\\p{InCombiningDiacriticalMarks}\\u0653-\\u0655]+", "").toLowerCase();
      int start = normalizedText.indexOf(normalizedSearch);
      // A search made only of removed marks normalizes to an empty string. indexOf would then keep
      // returning the same start, and the loop below would never end, so this check returns early.
      if (start < 0 || normalizedSearch.isEmpty()) {
        // not found, nothing to to
        return originalText;
      } else {
        // highlight each appearance in the original text
        // while searching in normalized text

        Spannable highlighted = new SpannableString(originalText);
        while (start >= 0) {
          // Normalizing removes the accents and the hamza or madda that NFD splits off the Arabic
          // letters, so each letter stays one char and indices line up with originalText.
          // Letters that NFD splits into several letters (Hangul) make the normalized text longer;
          // clamping keeps the span inside the original all the same. Example:
          // original "abc", search "bc" is found at 1, so the span is 1..min(3,3)=3, and the next
          // indexOf from 3 returns -1, which ends the loop.
          int spanStart = Math.min(start, originalText.length());
          int spanEnd = Math.min(start + normalizedSearch.length(), originalText.length());

          highlighted.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart, spanEnd,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          // The next search starts at the unclamped end of this match, so matches never overlap
          // and each pass moves on, even where the clamped spanEnd would not.
          start = normalizedText.indexOf(normalizedSearch, start + normalizedSearch.length());
        }

        return highlighted;
      }
    }
    else{
      return originalText;
    }


  }
   /*
   onoptionlistener
    */

  public boolean onOptionsItemSelected(MenuItem item) {
    // Each handled id returns true, so the event stops here; unknown ids fall through to
    // super.onOptionsItemSelected.
    switch (item.getItemId()) {
      /*
      event when button back clicked
       */
      case android.R.id.home:
        finish();
        return true;
      /*
      if menu clicked
       */
      case MENU_OVERFLOW:
        mMenuDrawer.toggleMenu();
        return true;



      // The same rebuild as the bottom bar's favourite branch: a favourite with no doctor record
      // is skipped, with one toast for each.
      case R.id.favo: {


        item_num_wilaya.clear();
        item_name_doct.clear();
        item_num_doct.clear();
        List<Fav_list> s = dbHelper.getFav();

        for (int i = 0; i < s.size(); i++) {

          Fav_list sc = s.get(i);
          Integer num_doct = sc.getNum_doct();
          List<doctors_items> doctors = dbHelper.getDoctors(num_doct,10121991,10121991,"10121991");
          if (doctors.size() == 0) // wrong select
          {
            Toast.makeText(RightDrawerSample.this, "قائمة المفضلات فارغة", Toast.LENGTH_LONG).show();
          }
          else
          {


            doctors_items sc2 = doctors.get(0);
            item_num_wilaya.add(sc2.getWilaya_doct());
            item_name_doct.add(sc2.getName_doct());
            item_num_doct.add(sc2.getNum_doct());

          }


        }
        list_docts();
        mMenuDrawer.closeMenu();
        return true;
      }
      case R.id.searchad: {

         searchadvance();

        return true;
      }


      // The search item expands its own action view; here the drawer is only closed.
      case R.id.action_search:
        mMenuDrawer.closeMenu();
        return true;
      /*
      set activity acttion when chose add
       */
      case R.id.add_doct: {
        Intent i;
        i = new Intent(RightDrawerSample.this, Add_doctors.class);
        startActivity(i);

        return true;
      }



      // The same as the bottom bar's wilaya branch: all wilayas, no leading entry, and idsp 0, so
      // taps open dairas.
      case R.id.near_wilaya: {

        item_num_wilaya.clear();
        item_wilaya_ar.clear();
        item_wilaya_fr.clear();
        item_tel_wilaya.clear();
        List<wilayet_items> s = dbHelper.getwilayet(10121991);// all
        for (int i = 0; i < s.size(); i++) {

          wilayet_items sc = s.get(i);

          item_num_wilaya.add(sc.getNum_wilaya());
          item_wilaya_ar.add(sc.getWilaya_ar());
          item_wilaya_fr.add(sc.getWilaya_fr());
          item_tel_wilaya.add(sc.getTel_wilaya());
        }
        list_docts_wily(0);
        mMenuDrawer.closeMenu();
        return true;
      }
      case R.id.near_hospital: {
        Intent i;
        i = new Intent(RightDrawerSample.this, MapsActivity.class);

        startActivity(i);

        return true;
      }

      case R.id.action_about: {
        Intent i;
        i = new Intent(RightDrawerSample.this, About_app.class);

        startActivity(i);
        return true;
      }
      default:
        return super.onOptionsItemSelected(item);

    }

  }

  /**
   * An open or opening drawer is closed first. Otherwise the first press sets
   * doubleBackToExitPressedOnce and shows a toast, and a second press within 2000 ms reaches
   * super.onBackPressed. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms show the toast
   * twice.
   */
  @Override
  public void onBackPressed() {
    final int drawerState = mMenuDrawer.getDrawerState();
    Bundle extras = getIntent().getExtras();
    // For a launch that carried num_wilaya_daira, finish is requested here, and the drawer and
    // double-press steps below still run in the same call.
    if (extras != null && extras.containsKey("num_wilaya_daira")) {
    finish();
    }
    if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
      mMenuDrawer.closeMenu();
    } else {


      if (doubleBackToExitPressedOnce) {
        super.onBackPressed();
        return;
      }
      this.doubleBackToExitPressedOnce = true;
      Toast.makeText(this, "قم بالضغط مرة أخرى للخروج", Toast.LENGTH_SHORT).show();

      // The Handler is made on the main thread, so the reset runs there 2000 ms later.
      new Handler().postDelayed(new Runnable() {

        @Override
        public void run() {
          doubleBackToExitPressedOnce=false;
        }
      }, 2000);

    }
  }

  /*
  list of wilayas; idsp 0 opens the dairas, otherwise the doctors of that specialty
   */

  public void list_docts_wily(int idsp){

    // Binds the four wilaya lists, which must have equal lengths. idsp is captured by the click
    // handler, so every row of this list acts on the same specialty.
    CustomListAdapter_wilayet adapter = new CustomListAdapter_wilayet(this, R.layout.custom_list,item_num_wilaya, item_wilaya_ar, item_wilaya_fr, item_tel_wilaya);

    ListView lv = (ListView) findViewById(R.id.listView_frag);

    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped wilaya is kept in wilyselected for the download URL built in list_docts.
        int num_wilaya = item_num_wilaya.get(position);
        wilyselected = num_wilaya ;

        if (idsp==0) {

          // item_num_wilaya is refilled with each daira's wilaya number, which replaces the list
          // the current adapter reads; list_docts_daiara rebinds right after.
          item_ID_daiara.clear();
          item_Daira_ar.clear();
          item_Num_daira.clear();
          item_Daira_fr.clear();
          item_Log_cord.clear();
          item_Alt_cord.clear();
         item_num_wilaya.clear();
          List<daiara_items> s = dbHelper.getdaiara(10121991, num_wilaya);
          for (int i = 0; i < s.size(); i++) {

            daiara_items sc = s.get(i);
            item_ID_daiara.add(sc.getID_daiara());
            item_Daira_ar.add(sc.getDaira_ar());
            item_Num_daira.add(sc.getNum_daira());
            item_Daira_fr.add(sc.getDaira_fr());

            item_Log_cord.add(sc.getLog_cord());
            item_Alt_cord.add(sc.getAlt_cord());

            item_num_wilaya.add(sc.getNum_wilaya());
          }
          list_docts_daiara();
          mMenuDrawer.closeMenu();


        }
       else {
          try {
          List<doctors_items> s;
            // Wilaya 0 passes 10121991 as the third argument, as the other queries do, in place of
            // a wilaya number.
            if (num_wilaya==0){
            s = dbHelper.getDoctors(10121991, idsp, 10121991, "10121991");
          } else {
              s = dbHelper.getDoctors(10121991, idsp, num_wilaya, "10121991");
          }
          if (s.size() == 0) // wrong select
          {
            Toast.makeText(RightDrawerSample.this, "لا يوجد. ساعدنا في جمع المعلومات",
                    Toast.LENGTH_LONG).show();

          } else {

            item_num_wilaya.clear();
            item_name_doct.clear();
            item_num_doct.clear();


            // Rows are framed by a header with num_doct -1 and a footer with num_doct 0, both
            // handled apart in list_docts. For example, two doctors give four rows: the header at
            // 0, doctors at 1 and 2, and the footer at 3.
            item_num_wilaya.add(num_wilaya);
            item_name_doct.add("تخصص");
            item_num_doct.add(-1);

            for (int i = 0; i < s.size(); i++) {

              doctors_items sc = s.get(i);

              item_num_wilaya.add(sc.getWilaya_doct());
              item_name_doct.add(sc.getName_doct());
              item_num_doct.add(sc.getNum_doct());

            }
            item_num_wilaya.add(0);
            item_name_doct.add("تحميل معلومات جديدة");
            item_num_doct.add(0);
            list_docts();
            mMenuDrawer.closeMenu();


          }
        }
       catch
        (Exception ex)
       {
       }

      }





    }
    });

  }
/**
 * A tap reads every daira list at the tapped position and looks up the wilaya by that row's
 * number, using the first result's Arabic name. It then opens the maps MainActivity with the names
 * and both coordinate strings as extras.
 */
public void list_docts_daiara(){

    CustomListAdapter_daiara adapter = new CustomListAdapter_daiara(this, R.layout.custom_list,item_num_wilaya, item_Daira_ar, item_Daira_fr);

    ListView lv = (ListView) findViewById(R.id.listView_frag);

    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int num_wilaya = item_num_wilaya.get(position);

        String Daira_ar = item_Daira_ar.get(position);
        String Daira_fr = item_Daira_fr.get(position);
        String Log_cord = item_Log_cord.get(position);
        String Alt_cord = item_Alt_cord.get(position);


          Intent i = new Intent(view.getContext(), com.androidtutorialpoint.googlemapsnearbyplaces.MainActivity.class);
        Bundle b = new Bundle();
        b.putInt("num_wilaya", num_wilaya); //Your id
        List<wilayet_items> s = dbHelper.getwilayet(num_wilaya);

        wilayet_items w = s.get(0);
        b.putString("Wilaya_ar", w.getWilaya_ar()); //Your id
        b.putString("Daira_ar", Daira_ar ); //Your id
        b.putString("Daira_fr", Daira_fr ); //Your id

        b.putString("Log_cord", Log_cord); //Your id
        b.putString("Alt_cord", Alt_cord); //Your id

        i.putExtras(b); //Put your id to your next Intent
        startActivity(i);


      }
    });

  }

  /**
   * Clicks branch on the row's num_doct: -1 toasts the specialty name, 0 downloads newer doctors,
   * and any other value opens AndroidViewPagerExample with num_doct.
   */
  public void list_docts(){

    CustomListAdapter2 adapter = new CustomListAdapter2(this, R.layout.custom_list,item_num_wilaya, item_name_doct, item_num_doct, namespselected, numspselected);

    ListView lv = (ListView) findViewById(R.id.listView_frag);

    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int num_doct=item_num_doct.get(position) ;

        if (num_doct==-1) {

          Toast.makeText(RightDrawerSample.this, String.valueOf(namespselected),
                  Toast.LENGTH_SHORT).show();

        }


       else if (num_doct==0) {

          // The URL ends with dbHelper.lastnumdoc(), wilyselected and numspselected joined by
          // slashes; 500, 16 and 3 give .../500/16/3. The reply arrives in list_docts_web on the
          // main thread.
          new JsonTaskgetlistweb(RightDrawerSample.this, "").execute(server1 + "getdatadocsklsjflksdfjklsdf/" + dbHelper.lastnumdoc()+"/"+wilyselected+"/"+numspselected, "");



        } else {
          Context  context=view.getContext();
          Intent i = new Intent(context, AndroidViewPagerExample.class);
          Bundle b = new Bundle();
          b.putInt("num_doct", num_doct); //Your id
          i.putExtras(b); //Put your id to your next Intent
          startActivity(i);

        }


      }
    });

  }

  /**
   * Turns a server reply into a new list. A null reply means the request failed, and an empty
   * string means the reply had no lines; both show a toast and keep the current list, as does a
   * reply that is not a JSON array.
   */
  private void list_docts_web(String result) {

    JSONArray jsonArray = null;

    try {
      if (result == null) {
        Toast.makeText(RightDrawerSample.this," تعذر الإتصال بالخادم ", Toast.LENGTH_SHORT).show();
        return;

      } else {

        if (result.isEmpty()) {

          Toast.makeText(RightDrawerSample.this, " لا يوجد معلومات جديدة ", Toast.LENGTH_SHORT).show();
          return;
        } else {

          // Each line of result ends with a newline, which JSONArray skips as whitespace.
          jsonArray = new JSONArray(result);

        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }



    List<Map<String, Object>> rDataweb = new ArrayList<Map<String, Object>>();
    JSONObject jo = null;




      // The header row comes first, as in list_docts_wily, with num_doct -1 and the current
      // specialty and wilaya numbers; its other fields hold placeholder text.
      Map<String, Object> m = new HashMap<String, Object>();
      m.put("Num_doct", -1);
      m.put("Name_doct", "Name_doct");
      m.put("Num_sp",numspselected);
      m.put("Adress_doct","Adress_doct");
      m.put("Tel1_doct",0);
      m.put("Tel2_doct",0);
      m.put("Email_doct", "Email_doct");
      m.put("Wilaya_doct", wilyselected );
      m.put("description_doct", "description_doct");
      rDataweb.add(m);



    // An element that is not an object ends the method before binding, so the old list stays. An
    // object missing any of the nine fields is skipped, and the rest still load.
    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        jo = jsonArray.getJSONObject(i);
      } catch (JSONException e) {
        e.printStackTrace();
        return;
      }


      try {

        int Num_doct = jo.getInt("Num_doct");
        String Name_doct = jo.getString("Name_doct");
        int Num_sp = jo.getInt("Num_sp");
        String Adress_doct = jo.getString("Adress_doct");
        int Tel1_doct = jo.getInt("Tel1_doct");
        int Tel2_doct = jo.getInt("Tel2_doct");
        String Email_doct = jo.getString("Email_doct");
        int Wilaya_doct = jo.getInt("Wilaya_doct");
        String description_doct = jo.getString("description_doct");

        Map<String, Object> m2 = new HashMap<String, Object>();
        m2.put("Num_doct", Num_doct);
        m2.put("Name_doct", Name_doct);
        m2.put("Num_sp",Num_sp);
        m2.put("Adress_doct",Adress_doct);
        m2.put("Tel1_doct",Tel1_doct );
        m2.put("Tel2_doct",Tel2_doct );
        m2.put("Email_doct", Email_doct);
        m2.put("Wilaya_doct", Wilaya_doct );
        m2.put("description_doct", description_doct);
        rDataweb.add(m2);

      } catch (JSONException e) {
        e.printStackTrace();
      }


    }
    // The adapter gets the maps themselves, so each row matches the map the click handler reads at
    // that position.
    CustomListAdapterweb adapterweb = new CustomListAdapterweb(RightDrawerSample.this, R.layout.custom_list, rDataweb, namespselected, numspselected);

    final ListView lv = (ListView)findViewById(R.id.listView_frag);

    lv.setAdapter(adapterweb);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the header map, so downloaded doctors start at 1. -1 toasts the specialty
        // name, 0 starts another download, and any other number opens Newdocweb with all nine
        // fields and namsp as extras.
        Map<String, Object> selected = rDataweb.get(position);


        int Num_doct = Integer.parseInt(selected.get("Num_doct").toString());

        if (Num_doct==-1) {

          Toast.makeText(RightDrawerSample.this, String.valueOf(namespselected),
                  Toast.LENGTH_SHORT).show();

        }

        else if (Num_doct==0) {
          new JsonTaskgetlistweb(RightDrawerSample.this, "").execute(server1 + "cappversion/getdatadocsklsjflksdfjklsdf/6663/39/51", "");


        }
        else{

        Intent i = new Intent(RightDrawerSample.this, Newdocweb.class);
        Bundle b = new Bundle();

        int Num_doctweb = Integer.parseInt(selected.get("Num_doct").toString());
        String Name_docweb = selected.get("Name_doct").toString();
        int Num_spweb = Integer.parseInt(selected.get("Num_sp").toString());
        String Adress_docweb = selected.get("Adress_doct").toString();
        int Tel1_docweb = Integer.parseInt(selected.get("Tel1_doct").toString());
        int Tel2_docweb = Integer.parseInt(selected.get("Tel2_doct").toString());
        String Email_docweb = selected.get("Email_doct").toString();
        int Wilaya_docweb = Integer.parseInt(selected.get("Wilaya_doct").toString());
        String description_docweb = selected.get("description_doct").toString();

        b.putInt("Num_doct", Num_doctweb); //Your id
        b.putInt("Num_sp", Num_spweb); //Your id
        b.putInt("Tel1_doct", Tel1_docweb ); //Your id
        b.putInt("Tel2_doct", Tel2_docweb ); //Your id
        b.putInt("Wilaya_doct", Wilaya_docweb); //Your id

        b.putString("Name_doct", Name_docweb); //Your id
        b.putString("Adress_doct", Adress_docweb ); //Your id
        b.putString("Email_doct", Email_docweb ); //Your id

        b.putString("description_doct", description_docweb); //Your id
        b.putString("namsp", namespselected); //Your id
        i.putExtras(b); //Put your id to your next Intent
        startActivity(i);
      }
      }
    });




  }



  /**
   * Reads a JSON array of ID and version pairs and shows an alert for every object with ID 1 and a
   * version above 92. For example, ID 1 with version 93 shows it, while version 92 or ID 2 does
   * not. A null or non-array reply does nothing, and an object missing a field is skipped.
   */
  private void showUpdateNotice(String result) {

    if (result == null)
      return;
    JSONArray jsonArray = null;
    try {
      jsonArray = new JSONArray(result);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    JSONObject jo = null;

    for (int i = 0; i < jsonArray.length(); i++) {

      try {
        jo = jsonArray.getJSONObject(i);
      } catch (JSONException e) {
        e.printStackTrace();
        return;
      }

      try {
        int id=jo.getInt("ID");
        int version = jo.getInt("version");
        if (id ==1 && version>92) {
          final SpannableString s = new SpannableString("تحديث جديد على بلاي ستور");
          // Linkify scans the message for links before it is set on the dialog.
          Linkify.addLinks(s, Linkify.ALL);
          final AlertDialog d = new AlertDialog.Builder(RightDrawerSample.this)
                  .setTitle("تنبيه")
                  .setPositiveButton("موافق", null)
                  .setIcon(R.drawable.ic_fiber_new_red_700_24dp)
                  .setMessage(s)
                  .create();

          d.show();
        }

      }
      catch (JSONException e) {

        e.printStackTrace();
      }


    }
      }








  /**
   * Returns the node value of the first child of the num-th element named tag under element; for
   * tag x, num 0 and <x>y</x>, it gives y.
   */
  private static String getValue(String tag, Element element, int num) {
    NodeList nodes = element.getElementsByTagName(tag).item(num).getChildNodes();
    Node node = nodes.item(0);
    return node.getNodeValue();
  }




  /*
 the menu is dragged with the content
  */
  @Override
  protected int getDragMode() {
    return MenuDrawer.MENU_DRAG_CONTENT;

  }


  private class DownloadTask extends AsyncTask<String, Void, Object> {
    protected Object doInBackground(String... args) {
      Log.i("MyApp", "Background thread starting");

      // This is where you would do all the work of downloading your data



      String somedata="replace this with your data object";

      return somedata;

    }

    protected void onPostExecute(Object result) {

      // do some UI stuff here
      data = result;

      if( pd!=null) {
        pd.dismiss();
      }

    }
  }



  /*
  asyntask for on create activity
   */

  class oncreation_act extends AsyncTask<Void, Void, Void> {
    ProgressDialog pDialog;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {


      super.onPostExecute(result);

    }

    /**
     * Everything is posted to the UI thread because it rebuilds views, so the database reads run
     * there too. Extras are checked in a fixed order: fav, then wily, then num_wilaya_daira. No
     * extras, or none of these keys, selects drawer item 0 through onMenuItemClicked and toggles
     * the drawer.
     */
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override
        public void run() {




          Bundle extras = getIntent().getExtras();
          if (extras != null) {
          if(extras.containsKey("fav")) {
            item_num_wilaya.clear();
            item_name_doct.clear();
            item_num_doct.clear();
            List<Fav_list> s = dbHelper.getFav();

            for (int i = 0; i < s.size(); i++) {

              Fav_list sc = s.get(i);
              Integer num_doct = sc.getNum_doct();
              List<doctors_items> doctors = dbHelper.getDoctors(num_doct,10121991,10121991,"10121991");

              if (doctors.size() == 0) // wrong select
              {
                Toast.makeText(RightDrawerSample.this, "لا يوجد. ساعدنا في جمع المعلومات",
                        Toast.LENGTH_LONG).show();


              } else {

                doctors_items sc2 = doctors.get(0);
                item_num_wilaya.add(sc2.getWilaya_doct());
                item_name_doct.add(sc2.getName_doct());
                item_num_doct.add(sc2.getNum_doct());


              }
            }
            list_docts();
            mMenuDrawer.closeMenu();


          }
          else if (extras.containsKey("wily")) {

            item_num_wilaya.clear();
            item_wilaya_ar.clear();
            item_wilaya_fr.clear();
            item_tel_wilaya.clear();
            List<wilayet_items> s = dbHelper.getwilayet(10121991);// all
            for (int i = 0; i < s.size(); i++) {

              wilayet_items sc = s.get(i);

              item_num_wilaya.add(sc.getNum_wilaya());
              item_wilaya_ar.add(sc.getWilaya_ar());
              item_wilaya_fr.add(sc.getWilaya_fr());
              item_tel_wilaya.add(sc.getTel_wilaya());
            }
            list_docts_wily(0);
            mMenuDrawer.closeMenu();


          }
          else if(extras.containsKey("num_wilaya_daira")) {
            item_ID_daiara.clear();
            item_Daira_ar.clear();
            item_Num_daira.clear();
            item_Daira_fr.clear();
            item_Log_cord.clear();
            item_Alt_cord.clear();
            item_num_wilaya.clear();
            // The wilaya number comes from MyCustomAsyncTask5's extra, and only that wilaya's
            // dairas are listed.
            Integer num_wilaya = extras.getInt("num_wilaya_daira");
            List<daiara_items> s = dbHelper.getdaiara(10121991, num_wilaya);
            for (int i = 0; i < s.size(); i++) {

              daiara_items sc = s.get(i);
              item_ID_daiara.add(sc.getID_daiara());
              item_Daira_ar.add(sc.getDaira_ar());
              item_Num_daira.add(sc.getNum_daira());
              item_Daira_fr.add(sc.getDaira_fr());

              item_Log_cord.add(sc.getLog_cord());
              item_Alt_cord.add(sc.getAlt_cord());

              item_num_wilaya.add(sc.getNum_wilaya());
            }
            list_docts_daiara();
            mMenuDrawer.closeMenu();

          }
          else{
            // Marks position 0 active in the drawer adapter before loading it, so the highlighted
            // drawer item matches the list shown.
            mActivePosition = 0;
            mAdapter.setActivePosition(0);
            onMenuItemClicked(0, mAdapter.getItem(0));
            mMenuDrawer.toggleMenu();
          }}
        else{
            mActivePosition = 0;
            mAdapter.setActivePosition(0);
            onMenuItemClicked(0, mAdapter.getItem(0));
            mMenuDrawer.toggleMenu();
          }

        }
      });
      return null;
    }

  }

  /*
  asyntask for list doctors
   */
  class list_docts_asy extends AsyncTask<Void, Void, Void> {
    ProgressDialog pDialog;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {


      super.onPostExecute(result);

    }

    @Override
    protected Void doInBackground(Void... params) {

      return null;
    }
  }

  /**
   * Shows a non-cancelable progress dialog. In onPostExecute it relaunches RightDrawerSample
   * without extras and finishes ctx, which must be an Activity because of the cast. The new
   * instance then takes oncreation_act's default path.
   */
  public class MyCustomAsyncTask1 extends AsyncTask<Void, Void, Void> {

    private Context context;

    ProgressDialog pDialog ;
    public MyCustomAsyncTask1 (Context ctx){context = ctx;}

    @Override
    protected void onPreExecute() {
      pDialog = new ProgressDialog(RightDrawerSample.this);
      pDialog.setMessage(Html.fromHtml("<h2>جاري التحميل ...</h2>"));
      pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pDialog.setCancelable(false);
      pDialog.setInverseBackgroundForced(false);
      pDialog.show();
      super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override public void run() {


        }});
      return null;}

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      Intent i = new Intent(context, RightDrawerSample.class);

      context.startActivity(i);

      ((Activity)context).finish();

      pDialog.dismiss();
    }

  }
  /**
   * Like MyCustomAsyncTask1 but passes fav=1, so the new instance's oncreation_act opens the
   * favourites list.
   */
  public class MyCustomAsyncTask2 extends AsyncTask<Void, Void, Void> {

    private Context context;

    ProgressDialog pDialog ;
    public MyCustomAsyncTask2 (Context ctx){context = ctx;}

    @Override
    protected void onPreExecute() {
      pDialog = new ProgressDialog(RightDrawerSample.this);
      pDialog.setMessage(Html.fromHtml("<h2>جاري التحميل ...</h2>"));
      pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pDialog.setCancelable(false);
      pDialog.setInverseBackgroundForced(false);
      pDialog.show();
      super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override public void run() {


        }});
      return null;}

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);



      Intent i = new Intent(context, RightDrawerSample.class);
      Bundle b = new Bundle();
      b.putInt("fav", 1); //Your id
      i.putExtras(b); //Put your id to your next Intent
      context.startActivity(i);

      ((Activity)context).finish();

      pDialog.dismiss();
    }

  }


  /**
   * Like MyCustomAsyncTask1 but passes wily=1, so the new instance lists every wilaya with taps
   * leading to dairas.
   */
  public class MyCustomAsyncTask3 extends AsyncTask<Void, Void, Void> {

    private Context context;

    ProgressDialog pDialog ;
    public MyCustomAsyncTask3 (Context ctx){context = ctx;}

    @Override
    protected void onPreExecute() {
      pDialog = new ProgressDialog(RightDrawerSample.this);
      pDialog.setMessage(Html.fromHtml("<h2>جاري التحميل ...</h2>"));
      pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pDialog.setCancelable(false);
      pDialog.setInverseBackgroundForced(false);
      pDialog.show();
      super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override public void run() {


        }});
      return null;}

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);



      Intent i = new Intent(context, RightDrawerSample.class);
      Bundle b = new Bundle();
      b.putInt("wily", 1); //Your id
      i.putExtras(b); //Put your id to your next Intent
      context.startActivity(i);

      ((Activity)context).finish();

      pDialog.dismiss();
    }

  }
  /**
   * Opens MapsActivity after the dialog without finishing ctx, so the caller stays on the back
   * stack.
   */
  public class MyCustomAsyncTask4 extends AsyncTask<Void, Void, Void> {

    private Context context;

    ProgressDialog pDialog ;
    public MyCustomAsyncTask4 (Context ctx){context = ctx;}

    @Override
    protected void onPreExecute() {
      pDialog = new ProgressDialog(RightDrawerSample.this);
      pDialog.setMessage(Html.fromHtml("<h2>جاري التحميل ...</h2>"));
      pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pDialog.setCancelable(false);
      pDialog.setInverseBackgroundForced(false);
      pDialog.show();
      super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override public void run() {


        }});
      return null;}

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);



      Intent i = new Intent(context, MapsActivity.class);

      context.startActivity(i);

      pDialog.dismiss();
    }

  }
  /**
   * Passes wilys as num_wilaya_daira, so the new instance lists that wilaya's dairas, and its
   * onBackPressed calls finish.
   */
  public class MyCustomAsyncTask5 extends AsyncTask<Void, Void, Void> {

    private Context context;

    ProgressDialog pDialog ;

    private Integer  wilys  ;
    public MyCustomAsyncTask5 (Context ctx,Integer wilys){context = ctx; this.wilys=wilys;}

    @Override
    protected void onPreExecute() {
      pDialog = new ProgressDialog(RightDrawerSample.this);
      pDialog.setMessage(Html.fromHtml("<h2>جاري التحميل ...</h2>"));
      pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pDialog.setCancelable(false);
      pDialog.setInverseBackgroundForced(false);
      pDialog.show();
      super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {
      RightDrawerSample.this.runOnUiThread(new Runnable() { // Define task to be done in Simple thread
        @Override public void run() {


        }});
      return null;}

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);



      Intent i = new Intent(context, RightDrawerSample.class);
      Bundle b = new Bundle();
      b.putInt("num_wilaya_daira", wilys); //Your id
      i.putExtras(b); //Put your id to your next Intent
      context.startActivity(i);
      ((Activity)context).finish();

      pDialog.dismiss();
    }

  }
  //global method  to  get json data from server
  private class JsonTaskget extends AsyncTask<String, String, String> {


    Context mContext;


    public JsonTaskget(Context ctx, String email) {

      mContext = ctx;
    }

    protected void onPreExecute() {

      super.onPreExecute();
    }


    /**
     * Returns the body with each line ended by a newline, or null on a bad URL, a timeout past
     * 3000 ms or any other IO error. HttpURLConnection.getInputStream throws for an HTTP error
     * status, so that case returns null too. An empty body gives an empty string.
     */
    protected String doInBackground(String... params) {


      HttpURLConnection connection = null;
      BufferedReader reader = null;


      try {
        URL url = new URL(params[0]);
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        connection.connect();
        InputStream stream = connection.getInputStream();
        reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer buffer = new StringBuffer();

        String line = "";
        while ((line = reader.readLine()) != null) {
          buffer.append(line + "\n");
          Log.d("Response: ", "> " + line);

        }


        return buffer.toString();


      } catch (MalformedURLException e) {
        e.printStackTrace();

      } catch (SocketTimeoutException e) {
        System.out.println("More than TIMEOUT_VALUE   elapsed."); //Timed out
      } catch (IOException e) {

        e.printStackTrace();
      } finally {
        // The finally block disconnects and closes the reader on every path, including the return
        // of the body above.
        if (connection != null) {
          connection.disconnect();
        }
        try {
          if (reader != null) {
            reader.close();
          }
        } catch (IOException e) {

          e.printStackTrace();
        }
      }
      return null;

    }




    /**
     * Runs on the main thread, so showUpdateNotice can show its dialog directly.
     */
    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);
      showUpdateNotice(result);
    }
  }

  //global method  to  get json data from server
  private class JsonTaskgetlistweb extends AsyncTask<String, String, String> {


    Context mContext;


    public JsonTaskgetlistweb(Context ctx, String email) {

      mContext = ctx;
    }

    protected void onPreExecute() {

      super.onPreExecute();
    }


    /**
     * The same fetch and timeouts as JsonTaskget. The result goes to list_docts_web, which tells a
     * null reply from an empty string.
     */
    protected String doInBackground(String... params) {


      HttpURLConnection connection = null;
      BufferedReader reader = null;


      try {
        URL url = new URL(params[0]);
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        connection.connect();
        InputStream stream = connection.getInputStream();
        reader = new BufferedReader(new InputStreamReader(stream));
        StringBuffer buffer = new StringBuffer();

        String line = "";
        while ((line = reader.readLine()) != null) {
          buffer.append(line + "\n");
          Log.d("Response: ", "> " + line);

        }


        return buffer.toString();


      } catch (MalformedURLException e) {
        e.printStackTrace();

      } catch (SocketTimeoutException e) {
        System.out.println("More than TIMEOUT_VALUE   elapsed."); //Timed out
      } catch (IOException e) {

        e.printStackTrace();
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
        try {
          if (reader != null) {
            reader.close();
          }
        } catch (IOException e) {

          e.printStackTrace();
        }
      }
      return null;

    }




    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);

      list_docts_web(result);
    }
  }


}
