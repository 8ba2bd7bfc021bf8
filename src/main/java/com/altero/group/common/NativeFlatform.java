/*
 * Defines the calls the shared game code makes for platform services such as purchases, ads,
 * dialogs, analytics, leaderboards, vibration and social-network requests and publishing. In this
 * class each of those methods has an empty body or returns false; only the platform field and the
 * final analytic overload carry behavior.
 */
package com.altero.group.common;

import com.divmob.jarvis.android.shared.JAFbRequestHandler;
import com.altero.group.angrydragon.scene.JGUIHighScoreScene;

import java.util.HashMap;

public class NativeFlatform {
	
    public final RunSpecific.Platform platform;
    
    public NativeFlatform(RunSpecific.Platform platform)
    {
    	this.platform = platform;
    }
    
    public RunSpecific.Platform getPlatform() {
        return platform;
    }
    
    public void purchase(String item, InputResultPurchase inputResultPurchase) {
    }

    public void moreGame(String packCampaign) {}
    public void onExit() {}
    public void showMessage(String ms) {}
    public void showDialogYesNo(String content, String titleYes, String textYes, String titleNo, String textNo, Runnable runYes, Runnable runNo){}
    public void showOffer(){}
    public void showPopupAds(){}
    public void loadWebBrown(String url, boolean popup){} 
    public void inventoryPurchase(){}    
    public void openWeb(String url){}  
    /**
     * Receives both the pair map built by the overload below and the original argument array.
     */
    public void analytic(String type_event, HashMap<String, String >args,Object ...args_hash ){}
    
    /** builds a key/value map from alternating arguments */
    public final void analytic(String type_event, Object ...args){
    	HashMap<String, String >args_hash = new HashMap<String, String>();
    	// Walks the arguments two at a time; an odd last argument has no partner and stays out of
    	// the map. Example: analytic("lvl", "id", 3, "win") yields {id=3}, while the raw array
    	// passed on still holds "win". Keys and values go through toString, so a null element
    	// throws.
    	for(int i = 0;i<args.length ;i+=2){
    		if(i+1 < args.length)
    			args_hash.put(args[i].toString(), args[i+1].toString());
    	}
    	analytic(type_event, args_hash,args);
    }
    
    public void faceBookPublic(String caption, String title, String description){}
    /**
     * These defaults report no reward video and no connection.
     */
    public boolean hasVideoReward(String idRes){return false;}
    public boolean isInternetConnected(){return false;}
    public void showBanner(){}
    public void hideBanner(){}
    public void hideFloatingAds(){}
    public void showFullScreen(){}
    public void vibrate(long milis){}
    public void vibrate(){}
    public void showrewardVideo(String idRes, Runnable success, Runnable error, Runnable cancel){}
    public void showAdsFloatingAds(){}
    public void showLeaderBoard (){}
    public void submitScore (long score){}
    public void getScoreS (JGUIHighScoreScene.HighScoreCallBack callBack, String typeTFilter, int range, int currrentIndex, int weekCount){}
    public void  getScoreSPlayerCurrent ( JGUIHighScoreScene.HighScoreCallBack callBack, String typeTFilter, int currentRetry, int weekCount){}
    public void showAdcolonyInteritial (Runnable reward){}
    
    
    public void runUIThread(Runnable runnable){}
    /** run after create */
    public void runAffterCreate(){}
    
    /**
     * The default body ignores both the query and its handler.
     */
    public void fbRequest(String graphPath, JAFbRequestHandler request )
    {
    }
    public void fbPublish(String caption, String title, String linkHtml, String siteHtml, String descHtml, JAFbRequestHandler request)
    {
    }
    
    
    /**
     * Callback that receives the id of the purchased item.
     */
    public static interface InputResultPurchase {
        public void purchase(String item);
    }
}
