/*
 * Gathers resource pointers into one ArrayList, flattening lists, arrays and other containers into
 * it in the order given. Duplicates are kept, and a null container is ignored.
 */
package com.s.m.future.resources;

import java.util.ArrayList;
import java.util.List;

public class JResourcePointerContainer {

	ArrayList<JResourcePointer> list;
	
	public JResourcePointerContainer(List<JResourcePointer> list) {
		
		this.list = new ArrayList<JResourcePointer>();
		
		add(list);
	}
	
	public JResourcePointerContainer(JResourcePointer...resourcePointers){
		
		this.list = new ArrayList<JResourcePointer>();
		
		add(resourcePointers);
	}
	
	public void add(JResourcePointerContainer container){
		
		if(container != null){
			
			add(container.list);
		}
	}
	
	public void add(List<JResourcePointer> list){
		
		this.list.addAll(list);
	}
	
	public void add(JResourcePointer...resourcePointers){
		
		for(int i = 0, size = resourcePointers.length; i < size; ++i){
			
			list.add(resourcePointers[i]);
		}
	}
}
