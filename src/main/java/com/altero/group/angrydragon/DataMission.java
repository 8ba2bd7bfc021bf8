/*
 * Holds one mission, made of a title, a target number, a reward, a unit and a description, read
 * from the encrypted internal file ms/ms<id>.m through Helper.loadFileMission. The index picks
 * which record is read; loadMision reads the current one and nextMision steps forward and reads.
 * setDataMission fills the fields directly, and the finish flag only changes through
 * setFinishMission.
 */
package com.altero.group.angrydragon;

import com.altero.group.common.C;
import com.altero.group.common.Helper;
import com.s.m.future.file.JFileHandle;

public class DataMission {
	/**
	 * Set only by the id constructor; the no-argument constructor leaves it empty.
	 */
	private String PATH = "";
	
	/**
	 * Record position; the loader is passed index*3, so index 2 passes 6.
	 */
	private int index = 0;
	private int id = 0;
	private int number = 0;
	private int reward = 0;
	private int unit = 0;
	
	private String title = "";
	private String des = "";
	
	private boolean isFisnish = false;
	
	public DataMission() {
	}
	
	/**
	 * For id 5 the path is "ms/ms5.m".
	 */
	public DataMission(int id) {
		this.id = id;
		PATH = "ms/ms"+this.id+".m";
	}
	
	public String getDescription() {
		return des;
	}
	
	public int getID() {
		return id;
	}
	
	public int getIndex() {
		return index;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getReward() {
		return reward;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getUnit() {
		return unit;
	}
	
	public boolean isFinish() {
		return isFisnish;
	}
	
	/**
	 * Returns false and keeps the old fields when the record is missing or its title is empty. The
	 * second entry is split on spaces into number, reward and unit, so "10 50 2" gives 10, 50 and
	 * 2.
	 */
	public boolean loadMision() {
		boolean ret = true;
		
		String[] data = Helper.loadFileMission(JFileHandle.internalEncrypted(C.RESOURCE_KEY,PATH), (index*3));
		
		if (data!=null && data[0]!=null && data[1]!=null && data[2]!=null && !data[0].equals(""))
		{
			title = data[0];
			String[] tmp = data[1].split(" ");
			number = Helper.converInt(tmp[0]);
			reward = Helper.converInt(tmp[1]);
			unit = Helper.converInt(tmp[2]);
			des = data[2];
		}
		else
		{
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * The index is raised before the read and stays raised even when false is returned.
	 */
	public boolean nextMision() {
		boolean ret = true;
		
		index++;
		
		String[] data = Helper.loadFileMission(JFileHandle.internalEncrypted(C.RESOURCE_KEY,PATH), (index*3));
		
		if (data!=null && data[0]!=null && data[1]!=null && data[2]!=null && !data[0].equals(""))
		{
			title = data[0];
			String[] tmp = data[1].split(" ");
			number = Helper.converInt(tmp[0]);
			reward = Helper.converInt(tmp[1]);
			unit = Helper.converInt(tmp[2]);
			des = data[2];
		}
		else
		{
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Sets the fields without touching index or the file.
	 */
	public void setDataMission(int nbr, int rw, int type, String title, String des) {
		this.number = nbr;
		this.reward = rw;
		this.unit = type;
		this.title = title;
		this.des = des;
	}
	
	public void setFinishMission(boolean isFisnish) {
		this.isFisnish = isFisnish;
	}
}
