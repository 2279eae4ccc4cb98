/*
 * Copies a prebuilt SQLCipher database from the app's assets to a chosen directory and replaces
 * that copy when the version stored in it is below DATABASE_VERSION. It also runs the app's
 * lookups (wilayas, dairas, specialities, doctors, program listings and info pages) and adds or
 * removes favorites. Every query method opens the file at pathToSaveDBFile with the shared
 * password and hook, and closes it before returning, so prepareDatabase has to have placed a valid
 * file there first. Cursor columns are read by position, so the column order of the asset tables
 * must match these mappings.
 */
package com.solmenix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import dz.sebrou.docts_guide.app.info_generale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;


public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = "DatabaseHelper";

	// Full path of the database file
	private String pathToSaveDBFile = null;

	// version database
	private static final int DATABASE_VERSION = 73;
	/**
	 * Used for the asset source path ("data/data.db"), for the copied file's name and for the name
	 * passed to the parent helper.
	 */
	private static final String DATABASE_NAME = "data.db";
	private static final int SCHEMA = 1; // The version of the schema
	/**
	 * Kept only to reach the assets during copyDataBase.
	 */
	private final Context myContext;


	/**
	 * The query methods open the file by its full path rather than through the inherited helper,
	 * so the directory given here decides where the copy lives.
	 */
	public DatabaseHelper(Context context, String pathToSaveDBFile) {
		super(context, DATABASE_NAME, null,DATABASE_VERSION);
		// The native SQLCipher libraries must be loaded before any encrypted database is opened,
		// so this runs in the constructor ahead of every query.
		SQLiteDatabase.loadLibs(context);

		this.myContext = context;
		// For example, the directory "dbdir" becomes "dbdir/data.db", which checkDataBase,
		// copyDataBase, deleteDb and every open use.
		this.pathToSaveDBFile = pathToSaveDBFile + "/" + DATABASE_NAME;
	}

       	/**
       	 * Passed as the key on every open, so it must be the key the asset file was encrypted
       	 * with.
       	 */
       	private static final String password = "DB_PASSWORD_PLACEHOLDER" ;
    	SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
     	@Override
      public void preKey(SQLiteDatabase database){
        database.execSQL("PRAGMA cipher_default_use_hmac = OFF;");
        database.execSQL("PRAGMA cipher_default_page_size = 4096;");
         database.execSQL("PRAGMA cipher_default_kdf_iter = 4000;");
      }
       @Override
        public void postKey(SQLiteDatabase database){
        }
        };


	/*
   Upgrade database if new version exist
 */
	public void prepareDatabase() throws IOException {
		// An existing file with the same or a higher version is kept as is, so favorites inserted
		// into it survive. An upgrade replaces the whole file, which also drops any fav_list rows
		// added since the last copy.
		boolean dbExist = checkDataBase();
		if(dbExist){
			Log.d(TAG, "Database exists.");
			// Opening here needs the existing file to be readable with the current password and
			// hook, and to have a dbversion table.
			int oldVersion = getVersionId();
			// For example, a stored version of 72 is below 73, so the file is deleted and copied
			// again; a stored 73 leaves it untouched.
			if (DATABASE_VERSION > oldVersion) {
				Log.d(TAG, "Database version is higher than old.");
				deleteDb();
				
				try {					
					// Copy failures are logged and passed on to the caller.
					copyDataBase();
				} catch (IOException e) {
					Log.e(TAG, e.getMessage());
					throw e;
				}
			}
		} else {
			try {
				// The file is missing, as on first run, so the asset is copied without a version
				// check.
				copyDataBase();
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				throw e;
			}
		}
	}

	/**
	 * Check if the database exists to avoid re-copying the file each time you open the application
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		// Checks only that a file is at the path. It does not check that the file opens or holds
		// the expected tables.
		boolean exists;
		try{
			File h= new File(pathToSaveDBFile);
			exists = h.exists();
		}catch(SQLiteException e)
		{
		    Log.d(TAG,e.getMessage());
		    exists = false;
		}
		return exists;
	}

	/**
	 * Copy the database from assets
	 * @throws IOException
	 */
	private void copyDataBase() throws IOException {
		String outFileName = pathToSaveDBFile;
		String inFileName = "data/" + DATABASE_NAME;
		// try-with-resources closes both streams even when a read or write throws, and the
		// IOException then goes up to prepareDatabase.
		try (OutputStream myOutput = new FileOutputStream(outFileName);
				InputStream myInput = myContext.getAssets().open(inFileName)) {
		byte[] buffer = new byte[1024];
		int length;
		while (true) {
			// read returns -1 at end of stream, which ends the loop. A 2500-byte asset is written
			// as 1024, 1024 and 452 bytes.
			if ((length = myInput.read(buffer)) <= 0) break;
			myOutput.write(buffer, 0, length);
		}
		}
	}

	/**
	 * Delete old DB file.
	 */
	public void deleteDb() {
		// Does nothing when no file exists, so it can be called before the first copy.
		File file = new File(pathToSaveDBFile);
		if(file.exists()){
			file.delete();
			Log.d(TAG,"Database deleted.");
		}
	}

	/*
   This is executed only if new database is created and not copied from assets.
 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		Log.d(TAG, "onCreate");
		// Do nothing here
	}

	/**
	 * Versioning is handled by prepareDatabase replacing the file, not by this callback.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Do nothing here
	}


	// 10121991 as num_daira means all dairas of the given wilaya
	public List<daiara_items> getdaiara(int num_daira,int num_wilaya) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
                  // With the sentinel, only the wilaya filter applies. Otherwise both numbers must
                  // match, so a daira number from another wilaya gives an empty list.
                  if(num_daira==10121991){s="SELECT * FROM daiara_dz where num_wilaya="+num_wilaya+" ORDER BY `num_daira` ASC ";}
	          if(num_daira!=10121991){s="SELECT * FROM daiara_dz where num_daira="+num_daira+" and num_wilaya="+num_wilaya+" ORDER BY `num_daira` ASC ";}
		// Columns 0 to 6 go, in order, into the seven daiara_items fields; a query with no matches
		// returns an empty list.
		Cursor c = db.rawQuery(s, null);
		List<daiara_items> Ldaira = new ArrayList<daiara_items>();
		while (c.moveToNext()) {
           
			daiara_items team = new daiara_items();
			team.setID_daiara(c.getInt(0));
			team.setDaira_ar(c.getString(1));
			team.setNum_daira(c.getInt(2));
			team.setNum_wilaya(c.getInt(3));
			team.setDaira_fr(c.getString(4));
			team.setLog_cord(c.getString(5));
			team.setAlt_cord(c.getString(6));
			Ldaira.add(team);
		}
		// The cursor is closed before the database it reads from.
		c.close();
		db.close();
		return Ldaira;
	}



 // 10121991 as num_wilaya means all wilayas
 public List<wilayet_items> getwilayet(int num_wilaya) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
                  // Only the sentinel returns every wilaya; any other number returns at most the
                  // rows with that num_wilaya.
                  if(num_wilaya==10121991){s="SELECT * FROM wilayet  ORDER BY `num_wilaya` ASC ";}
	          if(num_wilaya!=10121991){s="SELECT * FROM wilayet where num_wilaya="+num_wilaya+" ORDER BY `num_wilaya` ASC ";}
		Cursor c = db.rawQuery(s, null);
		List<wilayet_items> Li = new ArrayList<wilayet_items>();
		while (c.moveToNext()) {
			wilayet_items team = new wilayet_items();
			// Column 4 is read with getInt, so the stored phone value comes back as a number.
			team.setID_wilaya(c.getInt(0));
			team.setNum_wilaya(c.getInt(1));
			team.setWilaya_ar(c.getString(2));
			team.setWilaya_fr(c.getString(3));
			team.setTel_wilaya(c.getInt(4));
			Li.add(team);
		}
		c.close();
		db.close();
		return Li;
	}


 // 10121991 as num_sp means all specialities
 public List<specialite_items> getSpecialite(int num_sp) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
                  // Same pattern as getwilayet: the sentinel lists every speciality, any other
                  // value filters on num_sp.
                  if(num_sp==10121991){s="SELECT * FROM specialite  ORDER BY `num_sp` ASC ";}
	          if(num_sp!=10121991){s="SELECT * FROM specialite where num_sp="+num_sp+" ORDER BY `num_sp` ASC ";}
		Cursor c = db.rawQuery(s, null);
		List<specialite_items> Lspc = new ArrayList<specialite_items>();
		while (c.moveToNext()) {
			specialite_items team = new specialite_items();
			// Only the first two columns are read.
			team.setNum_sp(c.getInt(0));
			team.setName_sp(c.getString(1));
			Lspc.add(team);
		}
		c.close();
		db.close();
		return Lspc;
	}

 public int lastnumdoc() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
                // Sorted descending with LIMIT 1, so the loop below runs at most once and yields
                // the highest num_doct.
                String s ="SELECT `num_doct` FROM doctors ORDER BY `num_doct` DESC LIMIT 1 ";
		Cursor c = db.rawQuery(s, null);
		// Returned as is when the doctors table has no rows.
		int numdoc=6650;
		while (c.moveToNext()) {
                    numdoc=c.getInt(0);
		    }
		c.close();
		db.close();
		return numdoc;
	}

    // 10121991 marks an unused filter; with all three unused, text is searched
    public List<doctors_items> getDoctors(int num_doct, int num_sp , int wilaya , String text ) {
		// Filters are tried in this order: num_sp and wilaya together, then num_doct, then num_sp,
		// then wilaya. So num_doct is ignored when num_sp and wilaya are both set. Only when all
		// three are the sentinel is text used, as a bound pattern capped at 30 rows; for example,
		// "card" becomes "%card%".
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
		String[] args = null;

                  // Doctors with a second phone sort ahead, then by first phone, both descending.
                  if(num_sp!=10121991&&wilaya!=10121991){s="SELECT * FROM doctors where num_sp="+num_sp+" And Wilaya_doct="+wilaya+" ORDER BY `Tel2_doct` DESC,`Tel1_doct` DESC ";}
	          else if(num_doct!=10121991){s="SELECT * FROM doctors where num_doct="+num_doct+" ORDER BY `Wilaya_doct` ASC ";}
	          else if(num_sp!=10121991){s="SELECT * FROM doctors where num_sp="+num_sp+" ORDER BY `Wilaya_doct` ASC,`Tel2_doct` DESC,`Tel1_doct` DESC ";}
	          else if(wilaya!=10121991){s="SELECT * FROM doctors where Wilaya_doct="+wilaya+" ORDER BY `Wilaya_doct` ASC ";}
                  else{s="SELECT * FROM doctors where name_doct like ? OR adress_doct like ?  OR description_doct like ? ORDER BY `Wilaya_doct` ASC LIMIT 30";
                       String like="%"+text+"%";
                       args=new String[]{like,like,like};}

		// args stays null in the numeric branches, which have no placeholders; only the text
		// branch binds three values.
		Cursor c = db.rawQuery(s, args);
		List<doctors_items> Ld = new ArrayList<doctors_items>();
		while (c.moveToNext()) {
			doctors_items team = new doctors_items();
			// Columns 0 to 8 map to the nine doctors_items fields; searchadv uses the same
			// mapping.
			team.setNum_doct(c.getInt(0));
			team.setName_doct(c.getString(1));
			team.setNum_sp(c.getInt(2));
			team.setAdress_doct(c.getString(3));
			team.setTel1_doct(c.getString(4));
			team.setTel2_doct(c.getString(5));
			team.setEmail_doct(c.getString(6));
			team.setWilaya_doct(c.getInt(7));
			team.setDescription_doct(c.getString(8));
			Ld.add(team);
		}
		c.close();
		db.close();
		return Ld;
	}

 // num_sp: speciality (0 = any), wilaya (0 = any), field: the column searched for text
 public List<doctors_items> searchadv(int num_sp, int wilaya , int field , String text ) {
        String spc="";
        String and=" And ";
        String wil="";
        String wilAnd;
        String fie_exp=" ";
        // text is bound, never spliced, so "055" matches any phone or text containing 055.
        String like="%"+text+"%";
        String[] args;
     	// spc and wil add the optional filters, and wilAnd puts " And " between them only when
     	// num_sp is set.
     	if(num_sp!=0){spc=" num_sp="+num_sp;wilAnd=" And ";} else {wilAnd=" ";}
	if(wilaya!=0){wil=wilAnd+" Wilaya_doct="+wilaya;}
        // With neither filter, the text condition starts the WHERE clause on its own. For example,
        // num_sp=3, wilaya=16, field=1 gives "num_sp=3 And Wilaya_doct=16 And name_doct like ?",
        // while 0, 0, 1 gives just "name_doct like ?".
        if(wilaya==0&&num_sp==0){and=" ";}
        // field picks the column: 1 name, 2 address, 3 description, 4 either phone, 5 email. Any
        // other value searches all six, and args always holds one value per placeholder.
        if(field==1){ fie_exp=and+" name_doct like ? " ; args=new String[]{like};}
        else if(field==2){ fie_exp=and+" adress_doct like ? " ; args=new String[]{like};}
	else if(field==3){ fie_exp=and+" description_doct like ? " ; args=new String[]{like};}
	else if(field==4){ fie_exp=and+" ( Tel1_doct like ? OR Tel2_doct like ? ) " ; args=new String[]{like,like};}
	else if(field==5){ fie_exp=and+" Email_doct like ? " ; args=new String[]{like};}
	
	else{fie_exp=and+" ( name_doct like ? OR adress_doct like ?  OR description_doct like ?  OR  Email_doct like ? OR Tel1_doct like ? OR Tel2_doct like ? ) " ; args=new String[]{like,like,like,like,like,like};}

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s = "";

                  s="SELECT * FROM doctors where "+spc+" "+wil+" "+fie_exp+" "+" ORDER BY `Wilaya_doct` ASC ";
                  // Logs the built clause, without the bound text, at error level under the
                  // "field_exp" tag.
                  Log.e("field_exp", "where "+spc+" "+wil+" "+fie_exp+" "+" ORDER BY `Wilaya_doct` ASC ");
		Cursor c = db.rawQuery(s, args);
		List<doctors_items> Ld = new ArrayList<doctors_items>();
		while (c.moveToNext()) {
			doctors_items team = new doctors_items();
			team.setNum_doct(c.getInt(0));
			team.setName_doct(c.getString(1));
			team.setNum_sp(c.getInt(2));
			team.setAdress_doct(c.getString(3));
			team.setTel1_doct(c.getString(4));
			team.setTel2_doct(c.getString(5));
			team.setEmail_doct(c.getString(6));
			team.setWilaya_doct(c.getInt(7));
			team.setDescription_doct(c.getString(8));
			Ld.add(team);
		}
		c.close();
		db.close();
		return Ld;
	}	

 // "10x91" as text means no text search; then id_prog/id_cat select by program or category
 public List<Prog_list> getProg(int id_prog,int id_cat,String text) {
	 List<Prog_list> Lp = new ArrayList<Prog_list>();
	 	SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
		String s2=null;
		String[] args=null;
		String[] args2=null;
		if(!"10x91".equals(text)){
		// LIMIT 5 follows the three OR terms, so it caps the matched programs at five rather than
		// joining the conditions.
		s="name_prog_ar  like ? OR descript_prog_ar like ?  OR name_prog_en like ?  LIMIT 5";
		s2="info_html  like ?";
		String like="%"+text+"%";
		args=new String[]{like,like,like};
		args2=new String[]{like};
		}
		else if(id_cat==0){
		 // With no text and id_cat 0, a single program is selected by id_prog.
		 s="id_prog="+id_prog;
		}
		else if(id_prog!=0){
			s=null;		
		}
		else{
		 // With id_cat set and id_prog 0, every program in that category is returned.
		 s="id_cat="+id_cat;
		}
		String sq="SELECT * FROM prog_list WHERE "+s;
		String sq2="SELECT * FROM info_generale WHERE "+s2;
		Cursor c = db.rawQuery(sq, args);
		db.rawQuery(sq2, args2).close();
		while (c.moveToNext()) {
			Prog_list team = new Prog_list();
			// Only columns 0 to 4 and 8 to 11 are read, and columns 2 and 4 are stored in swapped
			// field order.
			team.setId_prog(c.getInt(0));
			team.setId_cat(c.getInt(1));
			team.setName_prog_ar(c.getString(2));
			team.setName_prog_en(c.getString(4));
			// String.valueOf turns a null description into the text "null" instead of keeping
			// null.
			team.setDescript_prog_ar(String.valueOf(c.getString(3)));
			team.setOs_prog(c.getString(9));
			team.setLicense_prog(c.getString(10));
			team.setWebsite_prog(c.getString(11));
			team.setImage_prog(c.getString(8));
			Lp.add(team);
		}
		c.close();
		db.close();
		return Lp;
 }

 /**
  * Same selection rules as getProg, but each text search is capped at six rows and the
  * info_generale matches are returned too, under the key "list_info", next to the programs under
  * "list_prog".
  */
 public Map<String,List<Prog_list>> getProg2(int id_prog,int id_cat,String text) {
	 List<Prog_list> Lp = new ArrayList<Prog_list>();
	List<Prog_list> Li = new ArrayList<Prog_list>();
	 	SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";
		String s2=null;
		String[] args=null;
		String[] args2=null;
		if(!"10x91".equals(text)){
		s="name_prog_ar  like ? OR descript_prog_ar like ?  OR name_prog_en like ?  LIMIT 6";
		s2=" info_html  like ? LIMIT 6";
		String like="%"+text+"%";
		args=new String[]{like,like,like};
		args2=new String[]{like};
		}
		else if(id_cat==0){
		 s="id_prog="+id_prog;
		}
		else if(id_prog!=0){
			s=null;		
		}
		else{
		 s="id_cat="+id_cat;
		}
		String sq="SELECT * FROM prog_list WHERE "+s;
		String sq2="SELECT * FROM info_generale WHERE "+s2;
		Cursor c = db.rawQuery(sq, args);
		// Both cursors stay open on the same database until after the map is built.
		Cursor c2 = db.rawQuery(sq2, args2);
		while (c.moveToNext()) {
			Prog_list team = new Prog_list();
			team.setId_prog(c.getInt(0));
			team.setId_cat(c.getInt(1));
			team.setName_prog_ar(c.getString(2));
			team.setName_prog_en(c.getString(4));
			team.setDescript_prog_ar(String.valueOf(c.getString(3)));
			team.setOs_prog(c.getString(9));
			team.setLicense_prog(c.getString(10));
			team.setWebsite_prog(c.getString(11));
			team.setImage_prog(c.getString(8));
			Lp.add(team);
		}
		while (c2.moveToNext()) {
			Prog_list team = new Prog_list();
			// Info rows reuse Prog_list, filling only its id_info, id_parent and info_html fields.
			team.setId_info(c2.getInt(0));
			team.setId_parent(c2.getInt(1));
			team.setInfo_html(c2.getString(2));
			Li.add(team);
		}
		Map<String,List<Prog_list>> myMap=new HashMap<String,List<Prog_list>>();
		myMap.put("list_prog",Lp);
		myMap.put("list_info",Li);
		c.close();
		c2.close();
		db.close();
		return myMap;
 }


  // by: 1 = by parent id, 2 = by info id, otherwise all entries
  public List<info_generale> getinfo(int id,int by) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="";

                  // by=1 returns every child of a parent entry, by=2 returns at most the one entry
                  // with that id, and any other value returns the whole table.
                  if(by==1){s="SELECT * FROM info_generale WHERE id_parent="+id;}
                  else if(by==2){s="SELECT * FROM info_generale WHERE id_info="+id;}
                  else{s="SELECT * FROM info_generale";}

		Cursor c = db.rawQuery(s, null);
		List<info_generale> Lp = new ArrayList<info_generale>();
		while (c.moveToNext()) {
			info_generale team = new info_generale();
			team.setId_info(c.getInt(0));
			team.setId_parent(c.getInt(1));
			team.setInfo_html(c.getString(2));
			Lp.add(team);
		}
		c.close();
		db.close();
		return Lp;
	}

 public List<Fav_list> getFav() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		// Highest id_fav comes first.
		String s ="SELECT * FROM fav_list ORDER BY `id_fav` DESC ";
		Cursor c = db.rawQuery(s, null);
		List<Fav_list> Lf = new ArrayList<Fav_list>();
		while (c.moveToNext()) {
			Fav_list team = new Fav_list();
			team.setId_fav(c.getInt(0));
			team.setNum_doct(c.getInt(1));
			Lf.add(team);
		}
		c.close();
		db.close();
		return Lf;
	}

/**
 * An empty list means the doctor is not a favorite; several rows are possible because insertFav
 * does not check for an existing entry.
 */
public List<Fav_list> getFav(int num_doct) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="SELECT * FROM fav_list where num_doct="+num_doct;
		Cursor c = db.rawQuery(s, null);
		List<Fav_list> Lf = new ArrayList<Fav_list>();
		while (c.moveToNext()) {
			Fav_list team = new Fav_list();
			team.setId_fav(c.getInt(0));
			team.setNum_doct(c.getInt(1));
			Lf.add(team);
		}
		c.close();
		db.close();
		return Lf;
	}

 /**
  * Deleting an id_fav that is not present changes nothing.
  */
 public void delFav(int id_fav) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		db.execSQL("delete FROM fav_list where id_fav="+id_fav);
		db.close();

	}


 /**
  * Each call adds a new row, even for a doctor already in the list, so callers can check first
  * with getFav(num_doct).
  */
 public void insertFav(int num_doct,int val2) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		// Only num_doct is stored. id_fav is not supplied, so the table must fill it in.
		db.execSQL("INSERT INTO `fav_list` ( `num_doct`) VALUES ( "+num_doct+")");
		db.close();

	}


	/**
	 * Reads the version column from the first dbversion row, so that table must hold at least one
	 * row for prepareDatabase to get a version.
	 */
	private int getVersionId() {
		int version = 0;
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathToSaveDBFile, password, null,hook);
		String s ="SELECT version FROM dbversion";
		Cursor c = db.rawQuery(s, null);
		c.moveToFirst();
		version = c.getInt(0);
		c.close();
		db.close();
		return version;
	}

}
