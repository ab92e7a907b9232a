/*
 * Keeps booking data for the app in a local SQLite database named "admin", with nine tables
 * created on first open. Each add_ method opens the writable database, inserts one row built from
 * ContentValues and closes it. Each get method clears a list field, fills it with one model object
 * per selected row and returns that same list instance, so a later call refills a list a caller
 * may still hold. The delete and clear methods run DELETE statements and close the database the
 * same way. add_Cancel calls getCancel first, so it reads the Cancel table before writing to it.
 */
package database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CancelModel;
import model.CountryModel;
import model.CurrencyModel;
import model.IdTypeModel;
import model.PassengerDetail;
import model.SeatingArrangementModel;
import model.SourceDestiModel;

/**
 * The SQLiteOpenHelper base class opens or creates the "admin" file on the first
 * getWritableDatabase call. It calls onCreate or onUpgrade as the stored version requires.
 */
public class AdminDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The list fields are reused caches, one per get method, except Pass_LIST, which getPaDetails
	 * and getPaDetailsMode share. Each call clears its list and fills it again, so the reference a
	 * method returns changes on the next call to a method that fills it.
	 */
	private final ArrayList<SourceDestiModel> City_LIST = new ArrayList<SourceDestiModel>();
	private final ArrayList<PassengerDetail> Pass_LIST = new ArrayList<PassengerDetail>();
	private final ArrayList<PassengerDetail> RPass_LIST = new ArrayList<PassengerDetail>();
	private final ArrayList<CancelModel> Cancel_LIST = new ArrayList<CancelModel>();
	private final ArrayList<CountryModel> Country_LIST = new ArrayList<CountryModel>();
	private final ArrayList<CurrencyModel> Currency_LIST = new ArrayList<CurrencyModel>();
	
	private final ArrayList<IdTypeModel> IdTypeModel_LIST = new ArrayList<IdTypeModel>();
	private final ArrayList<SeatingArrangementModel> SeatMode_LIST = new ArrayList<SeatingArrangementModel>();
	private final ArrayList<SeatingArrangementModel> SeatMode_LISTR = new ArrayList<SeatingArrangementModel>();
	
	private static final String DATABASE_NAME = "admin";
	/**
	 * Raising this number makes onUpgrade run on existing installs, and that drops every table
	 * with its rows.
	 */
	private static final int DATABASE_VERSION = 2;

	@SuppressLint("SdCardPath")
	public AdminDatabaseHelper(Context context) {
		// The null argument selects the default cursor factory. The database is not opened here
		// but on the first getWritableDatabase call.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file has no tables yet. All data columns are TEXT, so
		// numbers such as Rate or Far come back as strings. Id is INTEGER PRIMARY KEY, so SQLite
		// assigns it when an insert leaves it out.
		db.execSQL("CREATE TABLE Currency(Id INTEGER PRIMARY KEY,CIcon TEXT,CName TEXT,Code TEXT,Rate TEXT)");
		db.execSQL("CREATE TABLE City(Id INTEGER PRIMARY KEY,CID TEXT,Name TEXT)");
		db.execSQL("CREATE TABLE Cancel(Id INTEGER PRIMARY KEY,Seats TEXT,Mode TEXT,TravelID TEXT,SeatType TEXT,Far TEXT)");
		db.execSQL("CREATE TABLE PassDetails(Id INTEGER PRIMARY KEY,Name TEXT,Age TEXT,Gender TEXT,Traveldate TEXT,mode TEXT,seat TEXT,configid TEXT,Far TEXT,SeatType TEXT,DUR TEXT,FID TEXT,TID TEXT,TripMasterID TEXT,IDType TEXT,PassportNo TEXT,DOB TEXT,CountryType TEXT,FreeBillIDNo TEXT)");
		// The columns are spelled "Postion" and "SeartNo", and every query must use those exact
		// names.
		db.execSQL("CREATE TABLE Seat_Book(Id INTEGER PRIMARY KEY,BookStatus TEXT,Postion TEXT,SeartNo TEXT,Status TEXT)");
		db.execSQL("CREATE TABLE Seat_Mode(Id INTEGER PRIMARY KEY,SeatNo TEXT,Mode TEXT)");
		db.execSQL("CREATE TABLE Seat_ModeR(Id INTEGER PRIMARY KEY,SeatNo TEXT,Mode TEXT)");
		db.execSQL("CREATE TABLE IdType(Id INTEGER PRIMARY KEY,TID TEXT,Name TEXT)");
		db.execSQL("CREATE TABLE Country(Id INTEGER PRIMARY KEY,CtID TEXT,Name TEXT)");
		
	}

	/**
	 * Called with the stored and new version numbers when DATABASE_VERSION is higher than the
	 * file's version. The older tables are dropped, so onCreate makes them anew.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The list must hold every table that onCreate makes. Any table left out would survive,
		// and its CREATE TABLE in onCreate would then fail because the table already exists.
		for (String table : new String[] { "Currency", "City", "Cancel", "PassDetails", "Seat_Book", "Seat_Mode", "Seat_ModeR", "IdType", "Country" }) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	public void getCatList() {

	}

	/**
	 * Adds one City row. No duplicate check is made, so calling this twice with the same cid
	 * stores two rows, and getProducts returns both.
	 */
	public void add_City(String cid, String name) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("CID", cid);
		values.put("Name", name);
		

		Log.e("Query admin++++++++++++", "sql" + values);

		db.insert("City", null, values);
		// Closing here means the next call to getWritableDatabase on this helper opens the
		// database again.
		db.close();
	}
	
	/**
	 * Adds one Currency row. The rate is kept as text, so any caller doing arithmetic with it must
	 * parse what getCurrency returns.
	 */
	public void add_Currency(String cIcon,String cName,String code,String rate) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		Log.e("elseeeeeee", "elseeee");
		values.put("CIcon", cIcon);
		values.put("CName", cName);
		values.put("Code", code);
		values.put("Rate", rate);
		

		Log.e("Query admin++++++++++++", "sql" + values);
		Log.e("Query admin++++++++++++", "sql" + values);
		db.insert("Currency", null, values);
		db.close();

	}
	
	/**
	 * Adds one Country row, with ctId stored in the CtID column that getCountry maps to setID.
	 */
	public void add_Country(String ctId, String name) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		Log.e("elseeeeeee", "elseeee");
		values.put("CtID", ctId);
		values.put("Name", name);
		

		Log.e("Query admin++++++++++++", "sql" + values);
		Log.e("Query admin++++++++++++", "sql" + values);
		db.insert("Country", null, values);
		db.close();

	}
	
	/**
	 * Adds one IdType row, with tId stored in the TID column that getIdType maps to setID.
	 */
	public void add_IdType(String tId, String name) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		Log.e("elseeeeeee", "elseeee");
		values.put("TID", tId);
		values.put("Name", name);
		

		Log.e("Query admin++++++++++++", "sql" + values);
		Log.e("Query admin++++++++++++", "sql" + values);
		db.insert("IdType", null, values);
		db.close();

	}
	/**
	 * Inserts a Cancel row only if no stored row has exactly the same Seats string. Only Seats is
	 * compared, and case matters. For example, with stored seats "A1" and "B2", a call with "B2"
	 * inserts nothing even if mode or travelId differ, while a call with "b2" is inserted. If
	 * seats is null and the table has rows, seats.equals throws. On an empty table the loop does
	 * not run, and the row is inserted.
	 */
	public void add_Cancel(String seats,String mode,String travelId,String seatType,String far) {

		boolean stored = false;
		// getCancel clears and refills Cancel_LIST and closes the database, which is why this
		// method opens the database again afterwards.
		for (CancelModel cancel : getCancel()) {
			// Once a match is found, the || skips further equals calls, but the loop still walks
			// the rest of the list.
			stored = stored || seats.equals(cancel.getSeats());
		}
		if (stored) {
			Log.e("iffffffffff", "iffffff");
		} else {
			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			Log.e("elseeeeeee", "elseeee");
			values.put("Seats", seats);
			values.put("Mode", mode);
			values.put("TravelID", travelId);
			values.put("SeatType", seatType);
			values.put("Far", far);
			

			Log.e("Query admin++++++++++++", "sql" + values);

			db.insert("Cancel", null, values);
			db.close();
		}

	}

	/**
	 * The Mode column is always written as "T", whatever the mode argument holds. getSeat_Mode
	 * selects these rows by that letter.
	 */
	public void add_Seat_Mode(String seatNo, String mode) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("SeatNo", seatNo);
		values.put("Mode", "T");

		Log.e("Query admin++++++++++++", "sql" + values);

		db.insert("Seat_Mode", null, values);
		db.close();

	}
	/**
	 * Writes to the Seat_Mode table with Mode "R", so the T and R seats share one table and differ
	 * only by that column. getSeat_ModeR reads them back.
	 */
	public void add_Seat_ModeR(String seatNo, String mode) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("SeatNo", seatNo);
		values.put("Mode", "R");

		Log.e("Query admin++++++++++++", "sql" + values);

		db.insert("Seat_Mode", null, values);
		db.close();

	}
	

	/**
	 * Adds one Seat_Book row. postion goes into the Postion column, which is the column
	 * deleteSeatBook matches against.
	 */
	public void add_Seat_Booking(String bookstaus, String postion,
			String seatno, String status) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		Log.e("elseeeeeee", "elseeee");
		values.put("BookStatus", bookstaus);
		values.put("Postion", postion);
		values.put("SeartNo", seatno);
		values.put("Status", status);

		Log.e("Query admin++++++++++++", "sql" + values);
		Log.e("Query admin++++++++++++", "sql" + values);

		db.insert("Seat_Book", null, values);
		db.close();

	}

	/**
	 * Adds one PassDetails row from eighteen values, each written to the column of the same
	 * meaning. The Country argument is stored in the CountryType column, and mode is the value
	 * that getPaDetailsMode and getPaDetailsModeR filter on.
	 */
	public void add_PDetails(String Name, String Age, String Gender,
			String Traveldate, String mode, String seat, String configid,
			String far, String seatType,String dur,String fid,
			String TID,String TripMasterID,String IDType,String PassportNO,String Dob,String Country,String FreeBillIDNo) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("Name", Name);
		values.put("Age", Age);
		values.put("Gender", Gender);
		values.put("Traveldate", Traveldate);
		values.put("mode", mode);
		values.put("seat", seat);
		values.put("configid", configid);
		values.put("Far", far);
		values.put("SeatType", seatType);
		values.put("DUR", dur);
		values.put("FID", fid);
		values.put("TID", TID);
		values.put("TripMasterID", TripMasterID);
		values.put("IDType", IDType);
		values.put("PassportNo", PassportNO);
		values.put("DOB", Dob);
		values.put("CountryType", Country);
		values.put("FreeBillIDNo", FreeBillIDNo);
		// Only the column names are logged here, not the passenger values.
		Log.e("Query admin++++++++++++", "sql" + values.keySet());

		db.insert("PassDetails", null, values);
		db.close();

	}

	/**
	 * Clears City_LIST and reads every City row into it. On an empty table moveToFirst returns
	 * false and nothing is added. An exception ends the read, and the list is returned with the
	 * rows it already holds.
	 */
	public List<SourceDestiModel> getProducts() {
		try {
			City_LIST.clear();

			String countQuery = "SELECT  * FROM  City";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			if (cursor.moveToFirst()) {
				do {
					SourceDestiModel city = new SourceDestiModel();

					city.setID(cursor.getString(cursor
							.getColumnIndex("CID")));
					city.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					City_LIST.add(city);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return City_LIST;
	}
	
	/**
	 * Clears Cancel_LIST and reads all five data columns of every Cancel row into it. add_Cancel
	 * uses the result for its duplicate check. On an exception the list is returned holding
	 * whatever rows were read before it.
	 */
	public List<CancelModel> getCancel() {
		try {
			Cancel_LIST.clear();

			String countQuery = "SELECT  * FROM  Cancel";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			if (cursor.moveToFirst()) {
				do {
					CancelModel cancelModel = new CancelModel();

					cancelModel.setSeats(cursor.getString(cursor
							.getColumnIndex("Seats")));
					cancelModel.setMode(cursor.getString(cursor
							.getColumnIndex("Mode")));
					cancelModel.setTravelID(cursor.getString(cursor
							.getColumnIndex("TravelID")));
					cancelModel.setSeatType(cursor.getString(cursor
							.getColumnIndex("SeatType")));
					cancelModel.setFar(cursor.getString(cursor
							.getColumnIndex("Far")));
					Cancel_LIST.add(cancelModel);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return Cancel_LIST;
	}
	
	/**
	 * Clears Country_LIST and maps each row's CtID to setID and its Name to setName. An empty
	 * table gives an empty list.
	 */
	public List<CountryModel> getCountry() {
		try {
			Country_LIST.clear();
			String countQuery = "SELECT  * FROM  Country";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			if (cursor.moveToFirst()) {
				do {
					CountryModel country = new CountryModel();

					country.setID(cursor.getString(cursor
							.getColumnIndex("CtID")));
					country.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					Country_LIST.add(country);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return Country_LIST;
	}
	
	/**
	 * Clears Currency_LIST and copies each row's icon, name, code and rate strings into a
	 * CurrencyModel, in the order the query returns them.
	 */
	public List<CurrencyModel> getCurrency() {
		try {
			Currency_LIST.clear();
			String countQuery = "SELECT  * FROM  Currency";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			if (cursor.moveToFirst()) {
				do {
					CurrencyModel currencyModel = new CurrencyModel();

					currencyModel.setCIcon(cursor.getString(cursor
							.getColumnIndex("CIcon")));
					currencyModel.setCName(cursor.getString(cursor
							.getColumnIndex("CName")));
					currencyModel.setCode(cursor.getString(cursor
							.getColumnIndex("Code")));
					currencyModel.setRate(cursor.getString(cursor
							.getColumnIndex("Rate")));
					Currency_LIST.add(currencyModel);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return Currency_LIST;
	}
	
	/**
	 * Clears IdTypeModel_LIST and maps each row's TID to setID and its Name to setName.
	 */
	public List<IdTypeModel> getIdType() {
		try {
			IdTypeModel_LIST.clear();
			String countQuery = "SELECT  * FROM  IdType";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			if (cursor.moveToFirst()) {
				do {
					IdTypeModel idType = new IdTypeModel();

					idType.setID(cursor.getString(cursor
							.getColumnIndex("TID")));
					idType.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					IdTypeModel_LIST.add(idType);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return IdTypeModel_LIST;
	}

	/**
	 * Reads every PassDetails row with all eighteen columns. Pass_LIST is cleared only after the
	 * query succeeds, so if opening or querying throws, the earlier contents are returned.
	 */
	public List<PassengerDetail> getPaDetails() {
		try {

			String countQuery = "SELECT  * FROM  PassDetails";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(countQuery, null);
			Pass_LIST.clear();
			if (cursor.moveToFirst()) {
				do {
					PassengerDetail passenger = new PassengerDetail();

					passenger.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					passenger.setAge(cursor.getString(cursor
							.getColumnIndex("Age")));

					passenger.setGender(cursor.getString(cursor
							.getColumnIndex("Gender")));
					passenger.setTraveldate(cursor.getString(cursor
							.getColumnIndex("Traveldate")));
					passenger.setMode(cursor.getString(cursor
							.getColumnIndex("mode")));
					passenger.setSeat(cursor.getString(cursor
							.getColumnIndex("seat")));
					passenger.setConfigid(cursor.getString(cursor
							.getColumnIndex("configid")));
					passenger.setFar(cursor.getString(cursor
							.getColumnIndex("Far")));
					passenger.setSeatType(cursor.getString(cursor
							.getColumnIndex("SeatType")));
	passenger.setDUR(cursor.getString(cursor
							.getColumnIndex("DUR")));
	passenger.setFID(cursor.getString(cursor
							.getColumnIndex("FID")));

	passenger.setTID(cursor.getString(cursor
			.getColumnIndex("TID")));
	passenger.setTripMasterID(cursor.getString(cursor
			.getColumnIndex("TripMasterID")));
	passenger.setIDType(cursor.getString(cursor
			.getColumnIndex("IDType")));
	passenger.setPassportNo(cursor.getString(cursor
			.getColumnIndex("PassportNo")));
	passenger.setDOB(cursor.getString(cursor
			.getColumnIndex("DOB")));
	passenger.setCountryType(cursor.getString(cursor
			.getColumnIndex("CountryType")));
	passenger.setFreeBillIDNo(cursor.getString(cursor
			.getColumnIndex("FreeBillIDNo")));
	
					Pass_LIST.add(passenger);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return Pass_LIST;
	}

	/**
	 * Selects only rows whose mode is 'T', because the letter is fixed in the query text. Only the
	 * first twelve columns, Name through TID, are copied. TripMasterID, IDType, PassportNo, DOB,
	 * CountryType and FreeBillIDNo stay unset on these objects. The results go into Pass_LIST, the
	 * same list that getPaDetails returns.
	 */
	public List<PassengerDetail> getPaDetailsMode(String mode) {
		try {
			String selectQuery = "SELECT * FROM  PassDetails WHERE mode = 'T'";
			Log.e("selectQuery", "selectQuery" + selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);
			Pass_LIST.clear();
			if (cursor.moveToFirst()) {
				do {
					PassengerDetail passenger = new PassengerDetail();

					passenger.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					passenger.setAge(cursor.getString(cursor
							.getColumnIndex("Age")));

					passenger.setGender(cursor.getString(cursor
							.getColumnIndex("Gender")));
					passenger.setTraveldate(cursor.getString(cursor
							.getColumnIndex("Traveldate")));
					passenger.setMode(cursor.getString(cursor
							.getColumnIndex("mode")));
					passenger.setSeat(cursor.getString(cursor
							.getColumnIndex("seat")));
					passenger.setConfigid(cursor.getString(cursor
							.getColumnIndex("configid")));
					passenger.setFar(cursor.getString(cursor
							.getColumnIndex("Far")));
					passenger.setSeatType(cursor.getString(cursor
							.getColumnIndex("SeatType")));
					passenger.setDUR(cursor.getString(cursor
							.getColumnIndex("DUR")));
					passenger.setFID(cursor.getString(cursor
							.getColumnIndex("FID")));

					passenger.setTID(cursor.getString(cursor
							.getColumnIndex("TID")));

					
					// The size is logged before the add, so it counts only the rows already read.
					Log.e("Pass_LIST.size()", "Pass_LIST.size()111111111"
							+ Pass_LIST.size());
					Pass_LIST.add(passenger);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return Pass_LIST;

	}

	/**
	 * Reads the mode 'R' rows into RPass_LIST, a list separate from the 'T' results. Both lists
	 * can therefore be held at once. The same twelve columns are copied as in getPaDetailsMode.
	 */
	public List<PassengerDetail> getPaDetailsModeR(String modeR) {
		try {
			String selectQuery = "SELECT * FROM  PassDetails WHERE mode = 'R'";
			Log.e("selectQuery", "selectQuery" + selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);
			RPass_LIST.clear();
			if (cursor.moveToFirst()) {
				do {
					PassengerDetail passenger = new PassengerDetail();

					passenger.setName(cursor.getString(cursor
							.getColumnIndex("Name")));
					passenger.setAge(cursor.getString(cursor
							.getColumnIndex("Age")));

					passenger.setGender(cursor.getString(cursor
							.getColumnIndex("Gender")));
					passenger.setTraveldate(cursor.getString(cursor
							.getColumnIndex("Traveldate")));
					passenger.setMode(cursor.getString(cursor
							.getColumnIndex("mode")));
					passenger.setSeat(cursor.getString(cursor
							.getColumnIndex("seat")));
					passenger.setConfigid(cursor.getString(cursor
							.getColumnIndex("configid")));
					passenger.setFar(cursor.getString(cursor
							.getColumnIndex("Far")));
					passenger.setSeatType(cursor.getString(cursor
							.getColumnIndex("SeatType")));
					passenger.setDUR(cursor.getString(cursor
							.getColumnIndex("DUR")));
					passenger.setFID(cursor.getString(cursor
							.getColumnIndex("FID")));

					passenger.setTID(cursor.getString(cursor
							.getColumnIndex("TID")));

					
					Log.e("Pass_LIST.size()", "RPass_LIST.size()222222222"+ RPass_LIST.size());
					RPass_LIST.add(passenger);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return RPass_LIST;

	}

	/**
	 * Reads the Seat_Mode rows whose Mode is 'T' into SeatMode_LIST, copying only the seat number
	 * and mode.
	 */
	public List<SeatingArrangementModel> getSeat_Mode(String mode) {
		try {
			String selectQuery = "SELECT  * FROM  Seat_Mode WHERE Mode ='T'";
			Log.e("selectQuery", "selectQuery" + selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);
			SeatMode_LIST.clear();
			if (cursor.moveToFirst()) {
				do {

					SeatingArrangementModel seat = new SeatingArrangementModel();

					seat.setSeartNo(cursor.getString(cursor
							.getColumnIndex("SeatNo")));
					seat.setMode(cursor.getString(cursor
							.getColumnIndex("Mode")));

					SeatMode_LIST.add(seat);
				} while (cursor.moveToNext());
			}
			// The query has no ORDER BY, so this reverses whatever order SQLite returned. For
			// example, rows read as A1, A2, A3 are returned as A3, A2, A1.
			Collections.reverse(SeatMode_LIST);
			Log.e("SeatMode_LIST", "SeatMode_LIST" + SeatMode_LIST.size());
			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return SeatMode_LIST;
	}
	/**
	 * Reads the 'R' rows from the same Seat_Mode table into SeatMode_LISTR and reverses them in
	 * the same way.
	 */
	public List<SeatingArrangementModel> getSeat_ModeR(String modeR) {
		try {
			String selectQuery = "SELECT  * FROM  Seat_Mode WHERE Mode ='R'";
			Log.e("selectQuery", "selectQuery" + selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);
			SeatMode_LISTR.clear();
			if (cursor.moveToFirst()) {
				do {

					SeatingArrangementModel seat = new SeatingArrangementModel();

					seat.setSeartNo(cursor.getString(cursor
							.getColumnIndex("SeatNo")));
					seat.setMode(cursor.getString(cursor
							.getColumnIndex("Mode")));

					SeatMode_LISTR.add(seat);
				} while (cursor.moveToNext());
			}
			Collections.reverse(SeatMode_LISTR);
			Log.e("SeatMode_LISTR", "SeatMode_LISTR" + SeatMode_LISTR.size());
			cursor.close();
			db.close();

		} catch (Exception e) {
		}
		return SeatMode_LISTR;
	}

	/**
	 * Deletes every Seat_Book row whose Postion column equals the seatno argument. The value is
	 * passed as a bound argument, not joined into the SQL text.
	 */
	public void deleteSeatBook(String seatno, String bookstatus) {
		SQLiteDatabase db = this.getWritableDatabase();

		String countQuery = "DELETE FROM Seat_Book Where Postion = ?;";

		db.execSQL(countQuery, new Object[] { seatno });
		System.err.print(" Delete following :" + countQuery);
		db.close();

	}

	/**
	 * Both branches delete by SeatNo alone, so the rows for that seat go whether their Mode is T
	 * or R. A null mode throws at equalsIgnoreCase before the database is touched.
	 */
	public void deleteSeatMode(String seatNo, String mode) {
		SQLiteDatabase db = this.getWritableDatabase();
		String countQuery = "";
		if (mode.equalsIgnoreCase("T")) {
			countQuery = "DELETE FROM Seat_Mode Where SeatNo = ?;";
		} else {
			countQuery = "DELETE FROM Seat_Mode Where SeatNo = ?;";
		}
		db.execSQL(countQuery, new Object[] { seatNo });
		System.err.print(" Delete following :" + countQuery);
		db.close();

	}

	/**
	 * Empties only the Cancel table. The Cancel_LIST cache keeps its rows until getCancel runs
	 * again.
	 */
	public void cleardata() {

		SQLiteDatabase db = this.getWritableDatabase();
		String userData = "Delete From Cancel";
		db.execSQL(userData);
		db.close();

	}
	
	/**
	 * Empties only the City table, which the next getProducts call reads as an empty list.
	 */
	public void clearCity() {

		SQLiteDatabase db = this.getWritableDatabase();
		String userData = "Delete From City";
		db.execSQL(userData);
		db.close();

	}
	
	/**
	 * Empties Cancel, City and PassDetails, one statement each. Currency, Country, IdType,
	 * Seat_Book and Seat_Mode keep their rows.
	 */
	public void cleardataAll() {

		SQLiteDatabase db = this.getWritableDatabase();
		String cleardataAll = "Delete From Cancel";
		db.execSQL(cleardataAll);
		
		String clearCity = "Delete From City";
		db.execSQL(clearCity);
		
		String Delete = "Delete From PassDetails";
		db.execSQL(Delete);
		db.close();

	}
	
	/**
	 * Deletes every Cancel row whose Seats equals seatno. Once done, add_Cancel accepts that seat
	 * again.
	 */
	public void deleteTicket(String seatno, String bookstatus) {
		SQLiteDatabase db = this.getWritableDatabase();

		String countQuery = "DELETE FROM Cancel Where Seats = ?;";

		db.execSQL(countQuery, new Object[] { seatno });
		System.err.print(" Delete following :" + countQuery);
		db.close();

	}

	/**
	 * Empties PassDetails, so both the T and the R passenger queries return nothing afterwards.
	 */
	public void delete() {

		SQLiteDatabase db = this.getWritableDatabase();
		String DetailUser = "Delete From PassDetails";
		db.execSQL(DetailUser);
		db.close();

	}

	/**
	 * The logged text shows a condition on Mode, but the statement that runs matches Seats alone.
	 * It therefore removes the Cancel rows for that seat whatever their mode.
	 */
	public void deleteValue(String seatNo, String mode) {
		SQLiteDatabase db = this.getWritableDatabase();
		Log.e("mmmmm111111", "mmmmmmmmmmm" +"222222"+ "DELETE FROM Cancel where Mode = '" + mode + "' AND Seats= '" + seatNo +"';");
		db.execSQL("DELETE FROM Cancel where Seats=?;", new Object[] { seatNo });
		db.close();

	}

}
