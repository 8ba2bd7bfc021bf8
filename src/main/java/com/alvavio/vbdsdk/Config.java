package com.alvavio.vbdsdk;

public class Config {
	public static boolean isDebug = false;//Turn False to release

	public Config(){
	}
}
