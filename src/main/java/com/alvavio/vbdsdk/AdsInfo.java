/*
 * Fetches ad configuration as JSON from a game server on a background thread, copies it into this
 * object's fields and its BannerInfo and PushInfo arrays, and hands the result to a shared static
 * listener. A successful fetch is stored in the static adsinfo field, and its raw JSON is written
 * Base64-encoded to config.json. When there is no connection, no JSON or a parse error, readConfig
 * rebuilds an object from that file, and the listener receives that object instead.
 * printAdsInfoToConsole logs every parsed field when Config.isDebug is on. The listener must be
 * set through the one-argument constructor before getInfoFromServer runs.
 */
package com.alvavio.vbdsdk;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.calnevel.config.FileOperations;
import com.calnevel.config.JSONParser;
import com.calnevel.config.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdsInfo {
	
	//AdsInfoTags
	public static final String TAG_SwitchAds = "SwitchAds";
	public static final String TAG_SwitchAdsFull = "SwitchAdsFull";
	public static final String TAG_BannerAds = "BannerAds";
	public static final String TAG_ImageLink = "ImageLink";
	public static final String TAG_GameURL = "GameURL";
	public static final String TAG_LargeAds = "LargeAds";
	public static final String TAG_PI = "PI";
	public static final String TAG_KW = "KW";
	public static final String TAG_PS = "PS";
	public static final String TAG_POS = "POS";
	public static final String TAG_PT = "PT";
	public static final String TAG_KWS = "KWS";
	public static final String TAG_KWTS = "KWTS";
	public static final String TAG_FS = "FS";
	public static final String TAG_ML = "ML";
	
	//PI TAGs
	public static final String TAG_PI_Title = "Title";
	public static final String TAG_PI_Desc = "Desc";
	public static final String TAG_PI_Link = "Link";
	public static final String TAG_PI_Clear = "CantClear";
	public static final String TAG_AID = "AID";
	public static final String TAG_PI_PN = "PN";
	
	public String SwitchAds;
	public String SwitchAdsFull;
	public BannerInfo[] BannerAds;
	public BannerInfo[] LargeAds;
	public String PS;
	public String POS;
	public String PT;
	public PushInfo[] PI;
	public String KWS;
	public String KWTS;
	public String FS;
	public String ML;
	public String[] KW;
	
	/**
	 * Static, so every instance shares it. The one-argument constructor replaces it, and the
	 * no-argument constructor keeps whatever was last set. getInfoFromServer calls it without a
	 * null check.
	 */
	static AdsInfoListener _adsInfoListener;
	
	private static String[] urlarray = {"h","t","t","p",":","/","/","w","w","w",".","g","a","m","e","s","e","r","v","e","r",".","e","x","a","m","p","l","e","/","G","a","m","e","S","y","s","t","e","m","/","a","p","i","/","g","e","t","a","d","s",".","p","h","p","?","a","t","=","1","&","o","s","=","2","&"};
	/**
	 * Joins the array's entries in order into the request prefix. Its query already ends with "&",
	 * so getInfoFromServer can append gid and did directly.
	 */
	private String getUrl(){
		String url = "";
		for(int i = 0; i < urlarray.length; i++){
			url += urlarray[i];
		}
		return url;
	}
	
	public AdsInfo(AdsInfoListener adsInfoListener){
		_adsInfoListener = adsInfoListener;
	}
	
	/**
	 * Used by readConfig to build cached objects without replacing the shared listener.
	 */
	public AdsInfo(){
	}
	
	public String getSwitchAds() {
		return SwitchAds;
	}
	public void setSwitchAds(String switchAds) {
		SwitchAds = switchAds;
	}
	public String getSwitchAdsFull() {
		return SwitchAdsFull;
	}
	public void setSwitchAdsFull(String switchAdsFull) {
		SwitchAdsFull = switchAdsFull;
	}
	public BannerInfo[] getBannerAds() {
		return BannerAds;
	}
	public void setBannerAds(BannerInfo[] bannerAds) {
		BannerAds = bannerAds;
	}
	public BannerInfo[] getLargeAds() {
		return LargeAds;
	}
	public void setLargeAds(BannerInfo[] largeAds) {
		LargeAds = largeAds;
	}
	public String getPS() {
		return PS;
	}
	public void setPS(String pS) {
		PS = pS;
	}
	public String getPT() {
		return PT;
	}
	public void setPT(String pT) {
		PT = pT;
	}
	public PushInfo[] getPI() {
		return PI;
	}
	public void setPI(PushInfo[] pI) {
		PI = pI;
	}
	public String getKWS() {
		return KWS;
	}
	public void setKWS(String kWS) {
		KWS = kWS;
	}
	public String getKWTS() {
		return KWTS;
	}
	public void setKWTS(String kWTS) {
		KWTS = kWTS;
	}
	public String[] getKW() {
		return KW;
	}
	public void setKW(String[] kW) {
		KW = kW;
	}
	
	/**
	 * Returns at once. All work and every listener callback happen on a new thread, so a listener
	 * that touches views must switch to the UI thread itself. The caller learns the outcome only
	 * through the listener.
	 */
	public void getInfoFromServer(final String DevID, final String GameID, final Context context){
		Thread t = new Thread(new Runnable()
        {
            public void run()
            {
            	// Offline, the last saved config is passed to the failure callback, or null if
            	// nothing was saved.
            	if (!Utils.hasConnection(context)) {
            		_adsInfoListener.onAdsInfoFailedToReceived(readConfig(context));
            	}else{ // Convert data from server to ads system
            		try {
	            		JSONParser jParser = new JSONParser();
	            		// For example, GameID "7" and DevID "abc" give the prefix followed by
	            		// "gid=7&did=abc". Neither value is URL-encoded, so characters such as &
	            		// or spaces pass through unchanged.
	            		String link = getUrl() + "gid=" + GameID + "&did=" + DevID;
	
	            		if(Config.isDebug) Log.e("AdsInfo", "url request ads = "+link);
	            		JSONObject json = jParser.getJSONFromUrl(link);
	            		// A null result is treated as a failed fetch, and the cached config is
	            		// reported instead.
	            		if(json == null){
	            			_adsInfoListener.onAdsInfoFailedToReceived(readConfig(context));
	            			return;
	            		}
	            		
	            		// A fresh object is filled here, so the shared static adsinfo is replaced
	            		// only after parsing reaches the end.
	            		AdsInfo adsinfo = new AdsInfo(_adsInfoListener);
	            		// These scalar keys are required. org.json getString throws when a key is
	            		// missing, which skips to the outer catch and reports the cached config
	            		// instead.
	            		adsinfo.SwitchAds = json.getString(TAG_SwitchAds);
	            		adsinfo.SwitchAdsFull = json.getString(TAG_SwitchAdsFull);
	            		adsinfo.KWS = json.getString(TAG_KWS);
	            		adsinfo.KWTS = json.getString(TAG_KWTS);
	            		adsinfo.PS = json.getString(TAG_PS);
	            		adsinfo.POS = json.getString(TAG_POS);
	            		adsinfo.PT = json.getString(TAG_PT);
	            		adsinfo.FS = json.getString(TAG_FS);
	            		adsinfo.ML = json.getString(TAG_ML);
	            		
	            		// Banner parsing has its own try. A bad or missing BannerAds array leaves
	            		// BannerAds null without losing the rest of the response.
	            		try{
	            			JSONArray bannerAdsJSON = json.getJSONArray(TAG_BannerAds);
		            		if(bannerAdsJSON != null){		            			
		            			adsinfo.BannerAds = new BannerInfo[bannerAdsJSON.length()];
		            			
			            		for(int i = 0; i < bannerAdsJSON.length(); i++){
			            			JSONObject bannerObj = bannerAdsJSON.getJSONObject(i);
			            			BannerInfo banner = new BannerInfo();
			            			banner.GameURL = bannerObj.getString(TAG_GameURL);
			            			banner.ImageLink = bannerObj.getString(TAG_ImageLink);
			            			adsinfo.BannerAds[i] = banner;
			            		}
		            		}
	            		}
	            		catch(Exception ex){
	            			ex.printStackTrace();
	            			adsinfo.BannerAds = null;
	            		}
	            		
	            		// LargeAds errors are only printed. The field is not reset, so it keeps
	            		// whatever was assigned before the error.
	            		try{
	            			JSONArray largeAdsJSON = json.getJSONArray(TAG_LargeAds);
		            		if(largeAdsJSON != null){
		            			
		            			adsinfo.LargeAds = new BannerInfo[largeAdsJSON.length()];
		            			
			            		for(int i = 0; i < largeAdsJSON.length(); i++){
			            			JSONObject bannerObj = largeAdsJSON.getJSONObject(i);
			            			BannerInfo banner = new BannerInfo();
			            			banner.GameURL = bannerObj.getString(TAG_GameURL);
			            			banner.ImageLink = bannerObj.getString(TAG_ImageLink);
			            			adsinfo.LargeAds[i] = banner;
			            		}
		            		}
	            		}catch(Exception ex){
	            			ex.printStackTrace();
	            		}
	            		
	            		// PI must be present, or getString throws. An empty string means there are
	            		// no push entries, and the array parse is skipped.
	            		String pitag = json.getString(TAG_PI);
	            		if(pitag != null && !pitag.equals("")){
		            		try{
			            		JSONArray pushInfoJSON = json.getJSONArray(TAG_PI);
			            		if(pushInfoJSON != null && pushInfoJSON.length() > 0){
			            			
			            			adsinfo.PI = new PushInfo[pushInfoJSON.length()];
			            			
				            		for(int i = 0; i < pushInfoJSON.length(); i++){
				            			JSONObject pushObj = pushInfoJSON.getJSONObject(i);
				            			PushInfo pint = new PushInfo();
				            			pint.Title = pushObj.getString(TAG_PI_Title);
				            			pint.Desc = pushObj.getString(TAG_PI_Desc);
				            			pint.Link = pushObj.getString(TAG_PI_Link);
				            			// CantClear and PN have their own try, so an entry missing
				            			// them still keeps Title, Desc and Link. Only the exact
				            			// string "1" sets isCantClear. If CantClear is missing,
				            			// PackageName is never read.
				            			try{
				            				if(pushObj.getString(TAG_PI_Clear) != null && "1".equals(pushObj.getString(TAG_PI_Clear))){
				            					pint.isCantClear = true;
				            				}else{
				            					pint.isCantClear = false;
				            				}
				            				pint.PackageName = pushObj.getString(TAG_PI_PN);
				            			}catch(Exception e){
				            				e.printStackTrace();
				            			}
				            			adsinfo.PI[i] = pint;
				            		}
			            		}
		            		}
		            		catch(Exception ex){
		            			ex.printStackTrace();
		            		}
	            		}
	            		
	            		// KW is parsed only when its string form is not the literal "KW". An empty
	            		// array leaves KW null.
	            		String kwtag = json.getString(TAG_KW);
	            		if(kwtag != null && !kwtag.equals("KW")){
		            		try{
			            		JSONArray kwJSON = json.getJSONArray(TAG_KW);
			            		if(kwJSON != null && kwJSON.length() > 0){
			            			
			            			adsinfo.KW = new String[kwJSON.length()];
			            			
				            		for(int i = 0; i < kwJSON.length(); i++){
				            			adsinfo.KW[i] = kwJSON.getString(i);
				            		}
			            		}
		            		}
		            		catch(Exception ex){
		            			ex.printStackTrace();
		            			
		            		}
	            		}
	            		
	            		// The static copy is updated before the listener runs, so code inside the
	            		// callback can read AdsInfo.adsinfo. The raw response is saved only after
	            		// the callback returns.
	            		AdsInfo.adsinfo = adsinfo;
	            		_adsInfoListener.onAdsInfoReceived(adsinfo);
	            		printAdsInfoToConsole(adsinfo);
	            		//Save to file
	            		saveConfigToFile(json.toString(), context);
            		}
            		catch(Exception ex){
            			// Any uncaught error lands here and reports the cached config, including
            			// one thrown by the listener's own onAdsInfoReceived.
            			ex.printStackTrace();
            			_adsInfoListener.onAdsInfoFailedToReceived(readConfig(context));
            		}
            	}
            }
        });
        t.start();
	}
	
	/**
	 * Logs nothing unless Config.isDebug is set. All output goes to Log.e under the tag "AdsInfo".
	 * Exceptions, such as a null slot in an array, are caught so that logging cannot break the
	 * caller.
	 */
	public static void printAdsInfoToConsole(AdsInfo adsinfo){
		try{
			if(Config.isDebug){
				if(adsinfo != null){
					if(Config.isDebug) Log.e("AdsInfo", "SwitchAds = " + adsinfo.SwitchAds);
					if(Config.isDebug) Log.e("AdsInfo", "SwitchAdsFull = " + adsinfo.SwitchAdsFull);
					if(adsinfo.BannerAds != null){
						for(int i = 0; i < adsinfo.BannerAds.length; i++){
							if(Config.isDebug) Log.e("AdsInfo", "BannerAds["+i+"] = " + adsinfo.BannerAds[i].GameURL + "\n" + adsinfo.BannerAds[i].ImageLink);
						}
					}else{
						if(Config.isDebug) Log.e("AdsInfo", "No Banner");
					}
					if(adsinfo.LargeAds != null){
						for(int i = 0; i < adsinfo.LargeAds.length; i++){
							if(Config.isDebug) Log.e("AdsInfo", "LargeAds["+i+"] = " + adsinfo.LargeAds[i].GameURL + "\n" + adsinfo.LargeAds[i].ImageLink);
						}
					}else{
						if(Config.isDebug) Log.e("AdsInfo", "No LargeAds");
					}
					if(Config.isDebug) Log.e("AdsInfo", "PS = " + adsinfo.getPS());
					if(Config.isDebug) Log.e("AdsInfo", "PT = " + adsinfo.getPT());
					
					if(adsinfo.PI != null){
						for(int i = 0; i < adsinfo.PI.length; i++){
							if(Config.isDebug) Log.e("AdsInfo", "PI["+i+"] = " + adsinfo.PI[i].PackageName+ "\n" + adsinfo.PI[i].isCantClear + "\n" + adsinfo.PI[i].Title + "\n" + adsinfo.PI[i].Desc + "\n" + adsinfo.PI[i].Link);
						}
					}else{
						if(Config.isDebug) Log.e("AdsInfo", "No PI");
					}
					
					if(Config.isDebug) Log.e("AdsInfo", "KWS" + adsinfo.KWS);
					if(Config.isDebug) Log.e("AdsInfo", "KWTS" + adsinfo.KWTS);
					
					if(adsinfo.KW != null){
						for(int i = 0; i < adsinfo.KW.length; i++){
							if(Config.isDebug) Log.e("AdsInfo", "KW["+i+"] = " + adsinfo.KW[i]);
						}
					}else{
						if(Config.isDebug) Log.e("AdsInfo", "No KW");
					}
					if(Config.isDebug) Log.e("AdsInfo", "ML = " + adsinfo.ML);
					if(Config.isDebug) Log.e("AdsInfo", "FS = " + adsinfo.FS);
				}else{
					if(Config.isDebug) Log.e("AdsInfo", "AdsInfo = null");
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	//Save to File
	public static AdsInfo adsinfo = null;
	/**
	 * File name shared by saveConfigToFile and readConfig through FileOperations.
	 */
	private static String FILE_NAME = "config.json";
	
	/**
	 * Skips null or empty data. The text's bytes in the platform default charset are
	 * Base64-encoded before writing. A failed write is logged only in debug mode, and the caller
	 * is not told.
	 */
	public static void saveConfigToFile(String data, Context context){
		if(!"".equals(data) && data != null){
			try {
				data = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
				FileOperations fop = new FileOperations(context);
				if(fop.write(FILE_NAME, data)) {
					if(Config.isDebug) Log.e("UTILS", "=>SAVE CONFIG OK");
				} else {
					if(Config.isDebug) Log.e("UTILS", "=>SAVE CONFIG FAILED");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Mirrors the server parsing but has no per-section try blocks. It returns null when the
	 * stored text is null or empty. Any exception stops parsing: the caller gets the object as far
	 * as it was filled, or null if the error came before the object was created. AdsInfo.adsinfo
	 * is set only when parsing finishes.
	 */
	public static AdsInfo readConfig(Context context){
		AdsInfo adsinfo = null;
		try{
			FileOperations fop = new FileOperations(context);
			String json = fop.read(FILE_NAME);
			if(json != null && !"".equals(json)){
				// Reverses saveConfigToFile: Base64-decode, then read the bytes as UTF-8.
				byte[] data = Base64.decode(json, Base64.DEFAULT);
				String jsonstring = new String(data, "UTF-8");
				if(Config.isDebug) Log.e("Utils", "ReadConfig jsonstring = "+jsonstring);
				JSONObject jsonconfig = new JSONObject(jsonstring);
				adsinfo = new AdsInfo();
				adsinfo.SwitchAds = jsonconfig.getString(TAG_SwitchAds);
        		adsinfo.SwitchAdsFull = jsonconfig.getString(TAG_SwitchAdsFull);
        		adsinfo.KWS = jsonconfig.getString(TAG_KWS);
        		adsinfo.KWTS = jsonconfig.getString(TAG_KWTS);
        		adsinfo.PS = jsonconfig.getString(TAG_PS);
        		adsinfo.POS = jsonconfig.getString(TAG_POS);
        		adsinfo.PT = jsonconfig.getString(TAG_PT);
        		adsinfo.FS = jsonconfig.getString(TAG_FS);
        		adsinfo.ML = jsonconfig.getString(TAG_ML);
        		
        		JSONArray bannerAdsJSON = jsonconfig.getJSONArray(TAG_BannerAds);
        		if(bannerAdsJSON != null){
        			adsinfo.BannerAds = new BannerInfo[bannerAdsJSON.length()];
            		for(int i = 0; i < bannerAdsJSON.length(); i++){
            			JSONObject bannerObj = bannerAdsJSON.getJSONObject(i);
            			BannerInfo banner = new BannerInfo();
            			banner.GameURL = bannerObj.getString(TAG_GameURL);
            			banner.ImageLink = bannerObj.getString(TAG_ImageLink);
            			adsinfo.BannerAds[i] = banner;
            		}
        		}
        		JSONArray largeAdsJSON = jsonconfig.getJSONArray(TAG_LargeAds);
        		if(largeAdsJSON != null){
        			adsinfo.LargeAds = new BannerInfo[largeAdsJSON.length()];
            		for(int i = 0; i < largeAdsJSON.length(); i++){
            			JSONObject bannerObj = largeAdsJSON.getJSONObject(i);
            			BannerInfo banner = new BannerInfo();
            			banner.GameURL = bannerObj.getString(TAG_GameURL);
            			banner.ImageLink = bannerObj.getString(TAG_ImageLink);
            			adsinfo.LargeAds[i] = banner;
            		}
        		}
        		
        		// As in the server path, a missing PI key throws, and an empty value skips push
        		// entries.
        		String pitag = jsonconfig.getString(TAG_PI);
        		if(pitag != null && !pitag.equals("")){        		
            		JSONArray pushInfoJSON = jsonconfig.getJSONArray(TAG_PI);
            		if(pushInfoJSON != null && pushInfoJSON.length() > 0){
            			
            			adsinfo.PI = new PushInfo[pushInfoJSON.length()];
            			
	            		for(int i = 0; i < pushInfoJSON.length(); i++){
	            			JSONObject pushObj = pushInfoJSON.getJSONObject(i);
	            			PushInfo pint = new PushInfo();
	            			// Here PN and CantClear are required. A missing one aborts the whole
	            			// read, whereas the server path only skips those two fields.
	            			pint.PackageName = pushObj.getString(TAG_PI_PN);
	            			if("1".equals(pushObj.getString(TAG_PI_Clear))){
	            				pint.isCantClear = true;
	            			}else{
	            				pint.isCantClear = false;
	            			}
	            			pint.Title = pushObj.getString(TAG_PI_Title);
	            			pint.Desc = pushObj.getString(TAG_PI_Desc);
	            			pint.Link = pushObj.getString(TAG_PI_Link);
	            			adsinfo.PI[i] = pint;
	            		}
            		}
        		}
        		
        		// Same literal "KW" check as in getInfoFromServer. An empty array leaves KW null.
        		String kwtag = jsonconfig.getString(TAG_KW);
        		if(kwtag != null && !kwtag.equals("KW")){
            		JSONArray kwJSON = jsonconfig.getJSONArray(TAG_KW);
            		if(kwJSON != null && kwJSON.length() > 0){
            			
            			adsinfo.KW = new String[kwJSON.length()];
            			
	            		for(int i = 0; i < kwJSON.length(); i++){
	            			adsinfo.KW[i] = kwJSON.getString(i);
	            		}
            		}
        		}        		
				AdsInfo.adsinfo = adsinfo;
			} else {
				return null;
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		if(Config.isDebug) printAdsInfoToConsole(adsinfo);
		
		return adsinfo;
	}
	/**
	 * Both callbacks are invoked from getInfoFromServer's worker thread. The failure callback
	 * receives the cached config, which may be null.
	 */
	public interface AdsInfoListener {
		public void onAdsInfoReceived(AdsInfo adsinfo);
		public void onAdsInfoFailedToReceived(AdsInfo _adsinfo);
	}
}
