package com.alvavio.vbdsdk;

public class BannerInfo {
	public String ImageLink;
	public String GameURL;
	
	public BannerInfo(){
	}
	
	/**
	 * @return the imageLink
	 */
	public String getImageLink() {
		return ImageLink;
	}
	/**
	 * @param imageLink the imageLink to set
	 */
	public void setImageLink(String imageLink) {
		ImageLink = imageLink;
	}
	/**
	 * @return the gameURL
	 */
	public String getGameURL() {
		return GameURL;
	}
	/**
	 * @param gameURL the gameURL to set
	 */
	public void setGameURL(String gameURL) {
		GameURL = gameURL;
	}	
}
