/*
 * Writes and reads whole text files in the app's private storage through the Context given at
 * construction. write reports success as a Boolean, and read returns null when the file cannot be
 * opened or read.
 */
package com.calnevel.config;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileOperations {
	Context _context;
	
	public FileOperations(Context ctx){
		_context = ctx;
	}
	
	public  Boolean write(String fname, String fcontent){
		Boolean response = false;
		try
		{
			// MODE_PRIVATE replaces any existing content with fcontent, encoded in the platform
			// default charset.
			FileOutputStream fOut =  _context.openFileOutput(fname,Context.MODE_PRIVATE);
		    fOut.write(fcontent.getBytes());
		    fOut.close();
			Log.d("Suceess","Sucess");
			response = true;
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			response = false;
		}
		return response;
	}
	
	public String read(String fname){
	
		String _response;
		try
		{
			FileInputStream fin = _context.openFileInput(fname);
			int c;
			String temp="";
			// Each byte becomes one char, so only single-byte text comes back exactly as it was
			// written.
			while( (c = fin.read()) != -1){
			   temp = temp + Character.toString((char)c);
			}
			_response = temp;
			fin.close();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			_response =null;
		}
		
		return _response;
	}
}
