package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Armor extends Component {
	/**
	 * Each entity carries exactly one kind. The order of constants fixes their ordinals, so
	 * inserting one shifts every later constant.
	 */
	public enum ArmorKind {
		NONE, 
		// nguoi va di chuyen kem theo
		PLAYER,
		PET_PLAYER_ONE,		//dat ce va cac con quai
		PET_PLAYER_THREE,	//nuong anh
		PET_PLAYER_TWO,		//cao su moc cu
		SHIELD,				//khien bao ve
		SHIELD_CIRLE,		//khien vong tron quanh nguoi
		CRATER,				//hoa quan
		ALERT_BOSS,			//canh bao xe
		ALERT,				//canh bao quai
		// SKILL Player
		BULLET_FIRE, WEAPON_FIRE, 			//shuriken
		WEAPON_MISLE, 	BULLET_MISLE, 		//qua bom, da, thuy lien
		// PET
		//dau duong
		WEAPON_PET_ONE, BULLET_PET_ONE,	
		WEAPON_PET_TWO, BULLET_PET_TWO,		//moc yeu 1
		WEAPON_PET_THREE, BULLET_PET_THREE,	//moc yeu 2
		
		// SKILL ITEM
		WEAPON_ELECTRIC, BULLET_ELECTRIC, 	//sam set
		WEAPON_ICE, 	 BULLET_ICE, 		//bang if
		WEAPON_FIREWORK, BULLET_FIREWORK, 	//phao hoa 
		BULLET_NORMAL, BULLET_NORMAL_FINAL,	//ban cap 1 skye //manh keo
		
		WEAPON_TENTACLE,BULLET_TENTACLE,	//boom //bong boi
		WEAPON_SINCOS,						//sin cos
		WEAPON_SIN,		BULLET_SIN,			//sin cong 1
		WEAPON_COS,		BULLET_COS,			//cos cong 2
		WEAPON_FIRE_DESTROY, BULLET_FIRE_DESTROY, //cong lua	
		BULLET_KAME,
		WEAPON_LAVA, BULLET_LAVA, 			//cot dung
		WEAPON_THUNDER, BULLET_THUNDER, 	//mui cong
		
		// EFFECT SKILL ITEM
		EFFECT_FIRE, EFFECT_BRISTLE, EFFECT_ELECTRIC, EFFECT_ICE, 
		EFFECT_FIREWORK, EFFECT_MISLE,EFFECT_SINCOS, EFFECT_SWET,
		
		/* >>> BOSS <<<*/
		//rung song ngo
		//effect=bang1. effect = lua, weapon=bom=mui
		BOSS_TREE, WEAPON_BOSS_TREE_LEAVES, BULLET_BOSS_TREE_LEAVES,
		WEAPON_BOSS_TREE_FRUIT, BULLET_BOSS_TREE_FRUIT,
		WEAPON_BOSS_TREE_FIRE_SKILL, BULLET_BOSS_TREE_FIRE_SKILL,
		//raptor
		BOSS_GRIFFIN,
		WEAPON_BOSS_GRIFFIN_1, WEAPON_BOSS_GRIFFIN_2, WEAPON_BOSS_GRIFFIN_3,
		BULLET_BOSS_GRIFFIN_1, BULLET_BOSS_GRIFFIN_2, BULLET_BOSS_GRIFFIN_3,
		BOSS_LAVA,		//hoa diem 
		WEAPON_BOSS_LAVA_1, WEAPON_BOSS_LAVA_2, WEAPON_BOSS_LAVA_3,
		BULLET_BOSS_LAVA_1, BULLET_BOSS_LAVA_2, BULLET_BOSS_LAVA_3,
		BOSS_VILLAGE,	//sat quoc
		WEAPON_BOSS_VILLAGE_1, WEAPON_BOSS_VILLAGE_2, WEAPON_BOSS_VILLAGE_3,
		BULLET_BOSS_VILLAGE_1, BULLET_BOSS_VILLAGE_2, BULLET_BOSS_VILLAGE_3,
		BOSS_TAPE,		//ba ngon
		WEAPON_BOSS_TAPE_1, WEAPON_BOSS_TAPE_2, WEAPON_BOSS_TAPE_3,
		BULLET_BOSS_TAPE_1, WEAPON_BOSS_TAPE_2_TIA, BULLET_BOSS_TAPE_1_TIA,
		BULLET_BOSS_TAPE_2,	BULLET_BOSS_TAPE_3,
		
		/* >>> ENEMY <<<*/
		ENEMY,	ENEMY_A, 			//quai
		ENEMY_EYE_ONE, ENEMY_EYE_TWO, ENEMY_EYE_THREE, ENEMY_EYE_FOUR, ENEMY_EYE_FIVE,
		ENEMY_EYE_SIX, ENEMY_EYE_SEVEN, ENEMY_EYE_EIGHT, ENEMY_EYE_NICE, ENEMY_EYE_TEN, //quai an qua
		ENEMY_BITE_ONE, ENEMY_BITE_TWO, ENEMY_BITE_THREE, ENEMY_BITE_FOUR, ENEMY_BITE_FIVE,
		ENEMY_BITE_SIX, ENEMY_BITE_SEVEN, ENEMY_BITE_EIGHT, ENEMY_BITE_NINE,
		WEAPON_BITE_NORMAL, BULLET_BITE_NORMAL,
		ENEMY_GHOST_ONE, ENEMY_GHOST_TWO, ENEMY_GHOST_THREE, 	//ma tho
		ENEMY_GHOST_FOUR, ENEMY_GHOST_FIVE, ENEMY_GHOST_SIX,
		WEAPON_GHOST_MISLE, BULLET_GHOST_MISLE,
		ENEMY_DARTS_ONE, ENEMY_DARTS_TWO, BODY_DARTS, 	//ong don
		WEAPON_ENEMY_1, BULLET_ENEMY_1,					//ma mat
		WEAPON_EYE_MISLE, BULLET_EYE_MISLE, 			//thuyen
		WEAPON_ENEMY_2, BULLET_ENEMY_2, 				//qua hoang
		WEAPON_ENEMY_3, BULLET_ENEMY_3, 				//cac
		ENEMY_4,//cay
		WEAPON_ENEMY_5, BULLET_ENEMY_5,
		ENEMY_TRANSFORM_ITEM, 	//khieu lvl_up
		ENEMY_GRIFFIN_1, ENEMY_GRIFFIN_2, ENEMY_GRIFFIN_3, ENEMY_GRIFFIN_4, //Tuong Quan
		WEAPON_FIRE_ENEMY_GRIFFIN, BULLET_FIRE_ENEMY_GRIFFIN, 	//tuong quan
		ENEMY_THUONGLUONG_1, ENEMY_THUONGLUONG_2, ENEMY_THUONGLUONG_3, ENEMY_THUONGLUONG_4, 
		WEAPON_SIN_ENEMY_THUONGLUONG, BULLET_SIN_ENEMY_THUONGLUONG,	//thuong luong
		
		ENEMY_THIEUTHAN,
		ENEMY_ELEPHENFLY,BULLET_ELEPHENFLY,
		
		/* >>> NONE BULLET <<<*/
		COMPONENT,			//khien player
		COMPONENT_EFFECT, 	//nen boi
		EFFECT_DESTROY_LAVA, EFFECT_DESTROY_ENEMY, EFFECT_DESTROY_THUNDER,
		EFFECT_BOBONGMA_DESTROY, EFFECT_FIREWORK_DESTROY,
		
		//polygon
		COMPONENT_BOIL_EFFECT,	//cac bong bong
		COMPONENT_ICE_EFFECT,	//do bang
		ICON_ITEM		//an vat
		
	}
	/**
	 * This coarser grouping is stored beside the kind and is not derived from it. Nothing here
	 * checks that the two agree, so callers must pair them.
	 */
	public enum ArmorKindSide {
		WEAPON_PLAYER, BULLET_PLAYER, PLAYER, WEAPON_ENEMY, BULLET_ENEMY, ENEMY, DECORATION, NONE
	}
	//thuoc tinh
	private Armor.ArmorKind kind = ArmorKind.NONE; 		//KIEU DAN
	private Armor.ArmorKindSide kindSide = ArmorKindSide.NONE; //CHIEU
	/**
	 * The 0 default never survives construction, because both constructors assign value. The
	 * two-argument constructor passes 1.
	 */
	private float value = 0;
	
	public Armor(Armor.ArmorKind kind, Armor.ArmorKindSide kindSide){
		this(kind, kindSide, 1f);
	}
	/**
	 * Kind and side are taken as given with no null check, so passing null replaces the NONE
	 * defaults with null.
	 */
	public Armor(Armor.ArmorKind kind, Armor.ArmorKindSide kindSide, float value){
		this.kind = kind;
		this.kindSide = kindSide;
		this.value = value;
	}
	public ArmorKind getKind() {
		return kind;
	}
	public ArmorKindSide getKindSide() {
		return kindSide;
	}
	public float getValue() {
		return value;
	}
	/**
	 * Only value can change after construction. Kind and side stay fixed for the component's life.
	 */
	public void setValue(float value) {
		this.value = value;
	}
}
