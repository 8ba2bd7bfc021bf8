/*
 * Holds the player's saved settings and progress as one JLocalSaving subclass: audio, touch and
 * vote switches, tutorial flags, selected character, gun, pet and magic IDs, levels of weapons,
 * skills, magic and pets, map progress, currencies, save-me costs and mission counters. The
 * constructor runs init, which fills every array with fresh wrappers before any accessor can index
 * them. Most counters live in JEncryptedInteger wrappers and change through their set, increase
 * and decrease calls rather than being replaced. Most array accessors index without checks, so an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package com.altero.group.common;

import com.altero.group.angrydragon.DataMission;
import com.s.m.future.crypto.JEncryptedInteger;
import com.s.m.future.localsaving.model.JLocalSaving;

import java.util.ArrayList;

public class Config extends JLocalSaving{

	private boolean	 	musicEnable			=true;
	private boolean	 	enableTouch			=true;
	private boolean	 	enableVote			=true;
	private boolean	 	soundEnable			=true;
	private boolean	 	isFirstGame			=true;
	private boolean	 	isTutorialComplete	=false;
	private boolean	 	isShowAds			=true;
	private boolean	 	isVote=true;
	private boolean	 	isVoteInGame=true;
	
	private boolean 		isFinishMenuTutorial=false;
	private boolean 		isFinishMapTutorial=false;
	private boolean 		isFinishInGameTutorial=false;
	private boolean 		isFinishUpgrade1Tutorial=false;
	private boolean 		isFinishUpgrade2Tutorial=false;
	private boolean vibrateEnable=true;

	// 1 tri so nay de luu so lan choi game
	private int numberOpenGame=0;
// ID tab lua chon
	private int	 	selectedIDTabGun			=0;

	// ID tab lua chon
	private int	 	selectedIDTabMagicLava			=0;
	/**
	 * The default thunder ID 3 and kame ID 6 are the same offsets the matching setters subtract,
	 * so these defaults point at the first entry of each group.
	 */
	private int	 	selectedIDTabMagicThunder			=3;
	private int	 	selectedIDTabMagicKame			=6;
// ID ChaRact
	private int	 	selectedIDMC			=0;
// ID pet
	private int		selectedIDPet		=-1;
	/**
	 * Only raised, never lowered, by setTimeEndless, so it holds the longest endless time reported
	 * so far.
	 */
	private long	 	timeEndless			=0;
// ID skill MC của player
	private JEncryptedInteger[] 	level_special_skill_player	=new JEncryptedInteger[9];
	private JEncryptedInteger[] level_weapon_player=new JEncryptedInteger[8];
	// Level hiện tại MC
	private JEncryptedInteger	 	level_player	=new JEncryptedInteger(0);
	// Ecp hiện tại khi choi game
	private JEncryptedInteger	 	exp_current_player	=new JEncryptedInteger(0);
	// Level hiện tại đã mở khóa cua skill magic
	private JEncryptedInteger[]	 	level_power_mcs	=new JEncryptedInteger[3];
	// Level hiện tại đã mở khóa ở pet
	private JEncryptedInteger[]	 	level_power_pets	=new JEncryptedInteger[3];
//	 Level current map
	private JEncryptedInteger	 	level_map	=new JEncryptedInteger(0);
//	 Level map start
	private JEncryptedInteger[]	 	start_level_map	=new JEncryptedInteger[25];
	/**
	 * Current and preview form a pair that increaseDiamonSaveMe advances like a Fibonacci
	 * sequence; both start at 1 and resetDiamonSaveMe returns them there.
	 */
	private JEncryptedInteger	 	diamonSaveMeCurrent	=new JEncryptedInteger(1);
	private JEncryptedInteger	 	diamonSaveMePreview	=new JEncryptedInteger(1);
	/**
	 * Starts at 1; decreaseTimesSaveMeVideo takes one away and resetTimesSaveMeVideo puts it back
	 * to 1.
	 */
	private JEncryptedInteger timesSaveMeInTheDay=new JEncryptedInteger(1);
	private JEncryptedInteger timesCompleteLevel=new JEncryptedInteger(0);
	private JEncryptedInteger timesPlayEndlessMission=new JEncryptedInteger(0);
	/* Facebook */
	public boolean 		loggedInFacebook=false;
	public String 		userFacebookUid="";
	public JEncryptedInteger 		shareFacebook=new JEncryptedInteger(0);
	public long lastFriendsCheck =0;
	public long lastGetFriends =0;
	public ArrayList<MyFb.FriendInfo> allFriends=new ArrayList<MyFb.FriendInfo>();
	public ArrayList<MyFb.FriendInfo> friendsPlayed=new ArrayList<MyFb.FriendInfo>();
	public int	divUid=0;
	public long lastSubmitConfig=0;
	public int numStartGame=0;
//	index selected
	public int indexSelectLava=0;
	/**
	 * These start at -1 while the thunder and kame IDs start at 3 and 6, so index and ID agree
	 * only after the matching setSelectedMagic...ID call.
	 */
	public int indexSelectKame=-1;
	public int indexSelectThunder=-1;
	/**
	 * A new config starts with 2 diamonds and 0 gold.
	 */
	public JEncryptedInteger diamon=new JEncryptedInteger(2);
	public JEncryptedInteger gold=new JEncryptedInteger(0);
//	facebook icon basic info
	public String strIconImage="default";
	public String strNameUser="Guest";
	public String strRank="0";
// mission
	private DataMission[] dataMission=new DataMission[17];
	private JEncryptedInteger 	mission_kill_enemy	=new JEncryptedInteger(0);
	private JEncryptedInteger [] mission_kill_boss_chapter=new JEncryptedInteger[5];
	private JEncryptedInteger 	mission_upgrade_magic_level	=new JEncryptedInteger(0);
	private JEncryptedInteger 	mission_upgrade_skill_gun_level	=new JEncryptedInteger(0);
	private JEncryptedInteger [] mission_complet_chapter=new JEncryptedInteger[5];
	private boolean [] mission_unlock_pet=new boolean[3];
	public boolean mission_purchase=false;
	public boolean mission_skill_all_enemy_in_stage_1=false;
	public boolean mission_unlock_magic=false;
	
	/**
	 * Runs init so that every array slot holds an object before any getter or setter reads it.
	 */
	public Config() {
		init();
	};

	
	/**
	 * Creates every wrapper in the level, map and mission arrays and sets their starting values;
	 * called once from the constructor.
	 */
	private void init() {
		// One pass fills slots i, i+3 and i+6, so three iterations cover all nine special-skill
		// slots with -1.
		for(int i=0;i<3;i++){
			level_special_skill_player[i]=new JEncryptedInteger(-1);
			level_special_skill_player[i+3]=new JEncryptedInteger(-1);
			level_special_skill_player[i+6]=new JEncryptedInteger(-1);
		}
		// Only the first slot of the first group starts at level 1; the other eight stay at -1.
		level_special_skill_player[0].set(1);
		for(int i=0;i<3;i++){
			level_power_mcs[i]=new JEncryptedInteger(-1);
		}
		// The first magic power starts at 0 while the other two keep -1; every pet power stays at
		// -1.
		level_power_mcs[0].set(0);
		for(int i=0;i<3;i++){
			level_power_pets[i]=new JEncryptedInteger(-1);
		}

		for(int i=0;i<8;i++){
			level_weapon_player[i]=new JEncryptedInteger(-1);
		}

		// The first weapon starts at 0; the other seven keep -1.
		level_weapon_player[0].set(0);
		for(int i=0;i<25;i++){
			start_level_map[i]=new JEncryptedInteger(0);
		}
		for(int i=0;i<17;i++){
			// Each mission gets number i+1 and then runs its own loadMision before the next one is
			// built.
			dataMission[i]=new DataMission(i+1);
			dataMission[i].loadMision();
		}
		for(int i=0;i<5;i++){
		mission_kill_boss_chapter[i]=new JEncryptedInteger(0);
		}
		for(int i=0;i<mission_complet_chapter.length;i++){
			mission_complet_chapter[i]=new JEncryptedInteger(0);
		}
		
		// Java already creates boolean arrays filled with false; this loop states that starting
		// value explicitly.
		for(int i=0;i<mission_unlock_pet.length;i++){
			mission_unlock_pet[i]=false;
		}

		
	}
	/* Audio System Accessors*/
	public boolean isMusicEnable() {
		return musicEnable;
	}

	public void setMusicEnable(boolean musicEnable) {
		this.musicEnable = musicEnable;
		// Besides storing the flag, passes it straight to AudioManager so music follows the
		// setting at once; the sound and vibrate setters only store their flag.
		AudioManager.toogleMusic(this.musicEnable);
	}

	public boolean isSoundEnable() {
		return soundEnable;
	}

	public void setSoundEnable(boolean soundEnable) {
		this.soundEnable = soundEnable;
	}

	public boolean isVibrateEnable() {
		return vibrateEnable;
	}

	public void setVibrateEnable(boolean vibrateEnable) {
		this.vibrateEnable = vibrateEnable;
	}

	/* Tutorial System Accessors */
	public boolean isFirstPlayGame() {
		return this.isFirstGame;
	}

	public void setFirstGame(boolean flag) {
		this.isFirstGame = flag;
	}

	public boolean isTutorialComplete() {
		return this.isTutorialComplete;
	}
	
	public boolean isVoteGame() {
		return this.isVote;
	}

	public void setTutorialComplete(boolean flag) {
		this.isTutorialComplete = flag;
	}
	
	/*Number open*/
	
	public void setNumberOpenGame(){
		// Takes no argument and adds one to the count on each call.
		numberOpenGame++;
	}
	
	public int getNumberOpenGame(){
		return numberOpenGame;
	}

	/*Tutorial*/
	 public boolean isFinishMenuTutorial() {
		return isFinishMenuTutorial;
	}
	 
	 public boolean isFinishMapTutorial() {
			return isFinishMapTutorial;
		}
	 
	 
	 public boolean isFinishInGameTutorial() {
			return isFinishInGameTutorial;
		}

	// tutorial nâng cấp skill
	 public boolean isFinishUpgrade2Tutorial() {
			return isFinishUpgrade2Tutorial;
		}
	 public void setFinishUpgrade2Tutorial(boolean isFinishTutorial) {
		 this.isFinishUpgrade2Tutorial = isFinishTutorial;
	 }
	public boolean isFinishUpgrade1Tutorial() {
		return isFinishUpgrade1Tutorial;
	}
	 
	 public void setFinishUpgrade1Tutorial(boolean isFinishTutorial) {
		 this.isFinishUpgrade1Tutorial = isFinishTutorial;
	 }

	 
	 public void setFinishMenuTutorial(boolean isFinishTutorial) {
		 this.isFinishMenuTutorial = isFinishTutorial;
	 }
	 
	 public void setFinishMapTutorial(boolean isFinishTutorial) {
		 this.isFinishMapTutorial = isFinishTutorial;
	 }
	 
	 public void setFinishInGameTutorial(boolean isFinishTutorial) {
		 this.isFinishInGameTutorial = isFinishTutorial;
	 }
	
	 /*Show Ads*/
	 public boolean isShowAds() {
			return isShowAds;
		}
	 public void setShowAds(boolean isShowAds) {
		 this.isShowAds = isShowAds;
	 }

		public void setVote(boolean isShowAds) {
			 this.isVote= isShowAds;
		 }
		
		public void setVoteInGame(boolean isShowAds) {
			 this.isVoteInGame= isShowAds;
		 }
		public boolean isVoteInGame() {
			return isVoteInGame;
		}


	 /*Enable*/
	 public void setEnableVote(boolean flag) {
		 this.enableVote = flag;
	 }
	 public boolean isEnableVote() {
			return enableVote;
		}

	public boolean isEnableTouch() {
		return enableTouch;
	}

	public void setEnableTouch(boolean enableTouch) {
		this.enableTouch = enableTouch;
	}

	public void setSkill(int indx,int indexLevel)
	{
		// setSkill, getlevelSkill and increaseSkill all work on the eight-slot weapon array, not
		// on the special-skill array.
		level_weapon_player[indx].set(indexLevel);
	}
	public int getlevelSkill(int indx)
	{
		return level_weapon_player[indx].get();
	}
	
	public void increaseSkill(int indx)
	{
		level_weapon_player[indx].increase(1);
	}
	
	// so luong mc
	public void setLevelMC(int indexLevel)
	{
		level_player.set(indexLevel);
	}
	public void setIncreaseLevelMC(int indexLevel)
	{
		// Adds the argument to the current level; the new value returned by increaseAndGet is
		// dropped.
		level_player.increaseAndGet(indexLevel);
	}
	
	public int getLevelMC()
	{
		return level_player.get();
	}
// sô luọng exp
	public void setLevelExp(int indexLevel)
	{
		exp_current_player.set(indexLevel);
	}
	public int setIncreaseLevelExp(int indexLevel)
	{
		// Adds to the stored experience and returns the new total, so callers can compare it with
		// a threshold in one step.
		return exp_current_player.increaseAndGet(indexLevel);
	}
	
	public int getLevelExp()
	{
		return exp_current_player.get();
	}
	
	public int setDecreaseLevelExp(int indexLevel)
	{
		// Subtracts and returns what remains, for example 150 stored minus 100 returns 50.
		return exp_current_player.decreaseAndGet(indexLevel);
	}
	
	// so luong skill
	public void setLevelPowerMC(int index,int indexLevel)
	{
		level_power_mcs[index].set(indexLevel);
	}
	public void increaseLevelPowerMC(int index,int indexLevel)
	{
		level_power_mcs[index].increase(indexLevel);;
	}
	public int getLevelPowerMC(int index)
	{
		return level_power_mcs[index].get();
	}

	
	public int getLastCompletedLevelIndex() {
		return 0;
	}

	public int getStarLevel(int levelIndex) {
		return 0;
	}

	// so luong level thay cho skill pet
	public void setLevelPowerPets(int index,int indexLevel)
	{
		level_power_pets[index].set(indexLevel);
	}
	
	public void increaseLevelPowerPets(int index,int size)
	{
		level_power_pets[index].increase(size);
	}
	public int  getLevelPowerPets(int index)
	{
		// Any negative index, such as the default pet selection -1, returns 0 without touching the
		// array; an index of 3 or more still throws.
		if(index<0)
			return 0;
		return level_power_pets[index].get();
	}
	
	
	// set MC id
	public void setSelectedMcID(int selectedIDMC)
	{
		this.selectedIDMC=selectedIDMC;
	}
	public int isSelectedMCID()
	{
		return selectedIDMC;
	}
	
	// set magic lava id
	public void setSelectedMagicLavaID(int selectedIDTabMagicLava)
	{
		this.selectedIDTabMagicLava=selectedIDTabMagicLava;
		// For lava the tab ID and the index are the same number, so no offset is subtracted.
		indexSelectLava=selectedIDTabMagicLava;
	}
	public int isSelectedMagicLavaID()
	{
		return selectedIDTabMagicLava;
	}
	
	// set magic thunder id
	public void setSelectedMagicThunderID(int selectedIDTabMagicThunder)
	{
		this.selectedIDTabMagicThunder=selectedIDTabMagicThunder;
		// Thunder IDs start at 3, so the index is the ID minus 3: ID 4 gives indexSelectThunder 1.
		indexSelectThunder=selectedIDTabMagicThunder-3;
	}
	public int isSelectedMagicThunderID()
	{
		return selectedIDTabMagicThunder;
	}
	
	// set magic kame id
	public void setSelectedMagicKameID(int selectedIDTabMagicKame)
	{
		this.selectedIDTabMagicKame=selectedIDTabMagicKame;
		// Kame IDs start at 6, so ID 8 gives indexSelectKame 2.
		indexSelectKame=selectedIDTabMagicKame-6;
	}
	public int isSelectedMagicKameID()
	{
		return selectedIDTabMagicKame;
	}
	// set pet id
	public void setSelectedPetID(int selectedIDPet)
	{
		this.selectedIDPet=selectedIDPet;
	}
	public int isSelectedPetID()
	{
		return selectedIDPet;
	}
	
	// luu id gun Guid
	public void setSelectedGunID(int selectedIDTabGun)
	{
		this.selectedIDTabGun=selectedIDTabGun;
	}
	public int isSelectedGunID()
	{
		return selectedIDTabGun;
	}
	
	
	//set time play endLess
	public void setTimeEndless(long timeEndless)
	{
		// Keeps the best time: with 120 stored, a call with 90 changes nothing and a call with 150
		// stores 150.
		if(timeEndless>this.timeEndless)
			this.timeEndless=timeEndless;
	}
	
	public long getTimeEndless()
	{
		return timeEndless;
	}
	public void setLevelMap(int levelMap)
	{
		 level_map.set(levelMap);
	}
	
	public int getLevelMap()
	{
		return level_map.get();
	}
	
	public void increaseLevelMap()
	{
		level_map.increase(1);
	}
	
//	 save lại level bat đầu 
	public void setStartLevelMap(int levelMap,int luuName)
	{
		// The first argument picks one of the 25 map slots and the second is the value stored
		// there.
		start_level_map[levelMap].set(luuName);
	}
	
	public int getStartLevelMap(int levelMap)
	{
		return start_level_map[levelMap].get();
	}
	
	public void setLevelSpecialSkillPLayer(int index,int indexLevel)
	{
		level_special_skill_player[index].set(indexLevel);
	}
	public void increaseLevelSpecialSkillPLayer(int index)
	{
		level_special_skill_player[index].increase(1);
	}
	
	public int getLevelSpecialSkillPLayer(int index)
	{
		return level_special_skill_player[index].get();
	}

	// lava skills occupy slots 0-2
	public void setLevelLava(int index,int indexLevel)
	{
		// Same slots as setLevelSpecialSkillPLayer, since the lava group has offset 0.
		level_special_skill_player[index].set(indexLevel);
	}
	public int getLevelLava(int index)
	{
		return level_special_skill_player[index].get();
	}

	// thunder skills occupy slots 3-5
	public void setLevelThnder(int index,int indexLevel)
	{
		level_special_skill_player[index+3].set(indexLevel);
	}
	public int getLevelThunder(int index)
	{
		// The group index is shifted by 3, so getLevelThunder(1) reads slot 4.
		return level_special_skill_player[index+3].get();
	}

	// kame skills occupy slots 6-8
	public void setLevelKame(int index,int indexLevel)
	{
		level_special_skill_player[index+6].set(indexLevel);
	}
	public int getLevelKame(int index)
	{
		// The group index is shifted by 6, so getLevelKame(2) reads slot 8, the last one.
		return level_special_skill_player[index+6].get();
	}
	
	public int getDiamon()
	{
		return diamon.get();
	}
	
	public void increaseDiamon(int diamon)
	{
		this.diamon.increase(diamon);
	}
	public void decreaseDiamon(int diamon)
	{
		// No lower limit is checked here, so subtracting more than is held leaves a negative
		// balance.
		this.diamon.decrease(diamon);;
	}
	
	public int getDiamonSaveMe()
	{
		return diamonSaveMeCurrent.get();
	}
	public void resetDiamonSaveMe()
	{
		diamonSaveMeCurrent.set(1);
		diamonSaveMePreview.set(1);;
	}
	public void increaseDiamonSaveMe()
	{
		// Keeps the old current cost, adds the preview to current, then moves the old current into
		// preview. From (1,1) calls give (2,1), (3,2), (5,3), (8,5).
		int current = diamonSaveMeCurrent.get();
		diamonSaveMeCurrent.increase(diamonSaveMePreview.get());
		diamonSaveMePreview.set(current);
	}
	
	public int getTimeSSaveMeVideo()
	{
		return timesSaveMeInTheDay.get();
	}
	
	public void decreaseTimesSaveMeVideo()
	{
		// No lower limit is checked, so calling this with the count at 0 makes it -1.
		timesSaveMeInTheDay.decrease(1);
	}
	
	public void resetTimesSaveMeVideo()
	{
		timesSaveMeInTheDay.set(1);
	}
	public int getTimesCompleteLevel() {
		return timesCompleteLevel.get();
	}

	public void increaseTimesCompleteLevel() {
		this.timesCompleteLevel.increase(1);
	}
	public void resetTimesCompleteLevel() {
		this.timesCompleteLevel.set(0);
	}
	
	public void increaseTimePLayEndLess(int value){
		this.timesPlayEndlessMission.increase(value);
	}
	
	public int getTimePlayEndless(){
		return timesPlayEndlessMission.get();
	}
	/*
	 * get set data mission
	 * 
	 * */

	public int getKillEnemy()
	{
		return mission_kill_enemy.get();
	}
	public void increaseKillEnemy(int value){
		this.mission_kill_enemy.increase(value);
	}
	
	public int getTimesKillBoss(int indexChapter)
	{
		return mission_kill_boss_chapter[indexChapter].get();
	}
	public void increaseKillBoss(int indexChapter,int value){
		this.mission_kill_boss_chapter[indexChapter].increase(value);
	}
	
	public int getTimesUpgradeMagic()
	{
		return mission_upgrade_magic_level.get();
	}
	public void setUpgradeMagic(int current_upgrade){
		// Stores only a higher level than the one recorded, so the value tracks the best upgrade
		// reached.
		if(current_upgrade>this.mission_upgrade_magic_level.get()){
			this.mission_upgrade_magic_level.set(current_upgrade);
		}
	}
	
	public int getTimesUpgradeSkill()
	{
		return mission_upgrade_skill_gun_level.get();
	}
	
	
	public void setUpgradeSkill(int current_upgrade){
		if(current_upgrade>this.mission_upgrade_skill_gun_level.get()){
			this.mission_upgrade_skill_gun_level.set(current_upgrade);
		}
	}
	public void increaseUpgradeSkill(int value){
		// Unlike setUpgradeSkill, this adds without comparing, so the count can pass any level
		// actually reached.
		this.mission_upgrade_skill_gun_level.increase(value);
	}
	public void increaseUpgradeMagic(int value){
		this.mission_upgrade_magic_level.increase(value);
	}
	
	public int getTimesCompleteChapter(int indexChapter){
		// An index at or past the array length returns 0 instead of throwing; a negative index
		// still throws.
		if(indexChapter>=mission_complet_chapter.length){
			return 0;
		}
		return this.mission_complet_chapter[indexChapter].get();
	}
	public void increateTimesConpleteChapter(int indexChapter,int value){
		// An index at or past the length is ignored, so the call does nothing.
		if(mission_complet_chapter.length>indexChapter){
			this.mission_complet_chapter[indexChapter].increase(value);
		}
	};
	
	public boolean isUnlockPet(int index){
		// Reads the plain boolean array directly; indexes outside 0 to 2 throw.
		return mission_unlock_pet[index];
	};
 
	public void setUnlockPet(int index,boolean value){
		 mission_unlock_pet[index]=value;
	};
	
	public int getGold()
	{
		return gold.get();
	}
	
	public void increaseGold(int diamon)
	{
		this.gold.increase(diamon);
	}
	public void decreaseGold(int diamon)
	{
		this.gold.decrease(diamon);;
	}
	

	@Override
	public void loaded() {
		// Only hands on to the JLocalSaving handling; no fields of this class are adjusted here.
		super.loaded();
	};

	public DataMission[] getDataMission() {
		// Returns the array itself, so changes made through it by callers change this config's
		// missions.
		return dataMission;
	}
	
}
