/*
 * Recycles pooled elements. obtain takes a stored element or builds one through the creator or the
 * class's no-argument constructor, then stamps itself as the element's pool; free checks that
 * stamp before storing the element back. Counters record reused versus newly built obtains, and
 * disabling the pool makes obtain always build and free drop elements.
 */
package com.s.m.future.pool;

import com.badlogic.gdx.utils.Array;
import com.s.m.future.text.JText;

public class JPool<T extends JPoolElementInterface> {
	protected Array<T> pool;
	private int reused, created;
	protected boolean enable;
	private Class<T> elementClass;
	private final Class<T> clazz;
	private final JPoolElementCreator<T> creator;

	public JPool(int max, Class<T> clazz) {
		this(max, clazz, null);
	}

	public JPool(int max, JPoolElementCreator<T> creator) {
		this(max, null, creator);
	}

	public JPool(int max, Class<T> clazz, JPoolElementCreator<T> creator) {
		this.clazz = clazz;
		this.creator = creator;
		// Unordered libGDX array; max is only its starting capacity, not a limit.
		this.pool = new Array<T>(false, max);
		this.enable = true;
		this.reused = this.created = 0;
		this.elementClass = null;
	}

	public void clear() {
		this.pool.clear();
	}

	protected T createElement() {
		T rs = null;
		if (this.creator != null) {
			rs = this.creator.createElement();
		} else {
			try {
				rs = this.clazz.newInstance();
			} catch (Exception ex) {
				throw new RuntimeException(
						JText.append("Can not create new instance with zero paramenter constructor of a pool element with class ", this.clazz),
						ex);
			}
		}
		return rs;
	}

	public void free(T _object) {
		// Rejects elements obtained elsewhere or already freed, since free clears the stamp.
		if (_object.getPool() != this) {
			throw new RuntimeException("Can not free a element that not obtain from same pool");
		}
		if (this.enable) {
			this.pool.add(_object);
		}
		_object.setPool(null);
	}

	@SuppressWarnings("unchecked")
	public Class<T> getElementClass() {
		if (this.elementClass == null) {
			if (this.clazz != null) {
				this.elementClass = this.clazz;
			} else {
				// With only a creator, one element is built and discarded to learn its class; the
				// result is cached.
				this.elementClass = (Class<T>) this.createElement().getClass();
			}
		}
		return this.elementClass;
	}

	public int getTotalCreated() {
		return this.created;
	}

	public int getTotalInPool() {
		return this.pool.size;
	}

	public int getTotalReused() {
		return this.reused;
	}

	public T obtain() {
		T rs = null;
		if (this.enable && this.pool.size > 0) {
			// Because the array is unordered, removing index 0 moves the last element into its
			// slot.
			rs = this.pool.removeIndex(0);
			this.reused++;
		} else {
			rs = this.createElement();
			this.created++;
		}
		rs.setPool(this);
		return rs;
	}

	public boolean prepool(int quantity) {
		if (this.enable) {
			// Tops up to the target: with 3 stored, prepool(5) builds 2 and returns true, while
			// prepool(2) builds none and returns false. Elements built here are not counted in
			// created.
			quantity -= this.pool.size;
			if (quantity > 0) {
				for (int i = 0; i < quantity; i++) {
					this.pool.add(this.createElement());
				}
				return true;
			}
		}
		return false;
	}

	public void setEnable(boolean _enable) {
		this.enable = _enable;
	}
}
