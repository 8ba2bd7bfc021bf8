/*
 * Artemis component with the same shape as AddChild: a list of Children entries, each an armor
 * kind with a position, a level and an id. Entries are added by the constructor or by chained
 * addMore calls. getComponent returns the live list, and isHasCompoent is true once at least one
 * entry exists.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

import java.util.ArrayList;

public class AddComponent extends Component {

	/**
	 * Unset fields stay at 0, and the (kind, level, id) constructor places the entry at (0, 0);
	 * every constructor ends in the one-argument form.
	 */
	public static class Children {
		private float x = 0f;
		private float y = 0f;
		private int level = 0;
		private int id = 0;
		private Armor.ArmorKind armord = null;
		
		public Children(Armor.ArmorKind armord) {
			this.armord = armord;
		}
		
		public Children(Armor.ArmorKind armord, float x, float y) {
			this(armord, x, y, 0);
		}
		
		/**
		 * Sets the armor kind first through this(armord), then the level and the position.
		 */
		public Children(Armor.ArmorKind armord, float x, float y, int level) {
			this(armord);
			this.level = level;
			setXY(x, y);
		}
		
		public Children(Armor.ArmorKind armord, float x, float y, int level, int id) {
			this(armord, x, y, level);
			this.id = id;
		}
		
		public Children(Armor.ArmorKind armord, int level, int id) {
			this(armord, 0f, 0f, level, id);
		}
		
		public Armor.ArmorKind getArmorKind() {
			return armord;
		}
		
		public int getID() {
			return id;
		}
		
		public int getLevel() {
			return level;
		}

		public float getX() {
			return x;
		}
		
		public float getY() {
			return y;
		}
		
		public void setID(int id) {
			this.id = id;
		}
		
		public void setLevel(int level) {
			this.level = level;
		}

		public void setX(float x) {
			this.x = x;
		}
		
		public void setXY(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public void setY(float y) {
			this.y = y;
		}
	}

	private ArrayList<Children> mListComponent = new ArrayList<Children>();

	public AddComponent() {
	}

	public AddComponent(Children data) {
		addMore(data);
	}

	/**
	 * Returns this, so a component can be built as new AddComponent(a).addMore(b).
	 */
	public AddComponent addMore(Children data) {
		mListComponent.add(data);
		return this;
	}

	public ArrayList<Children> getComponent() {
		return mListComponent;
	}

	public boolean isHasCompoent() {
		return mListComponent != null && !mListComponent.isEmpty();
	}

}
