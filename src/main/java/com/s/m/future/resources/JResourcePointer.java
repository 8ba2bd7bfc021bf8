/*
 * Describes one loadable asset (type, path, loader parameters, long-term flag) and tracks its
 * loaded object, its reference counts and which manager owns it. A manager calls
 * increaseRefCountPreload while the asset is not yet loaded, then set once loading finishes. set
 * moves the preload count into the live count, runs the post-processor and builds user data. After
 * that, increaseRefCount and decreaseRefCount adjust the live count. The static totalRefCount sums
 * the live counts of every pointer. The counting calls compare the caller's managerID with
 * currentManagerID, where 0 means no owner yet.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class JResourcePointer {

	public interface JResourceLoadedPostProcessor{
		
		public void postProcess(Object resource);
	}
	
	public interface JResourcePointerUserDataCreator{
		
		public Object create(Object resource);
	}
	
	/**
	 * Changed only by set, increaseRefCount and decreaseRefCount, so preload requests are not
	 * included until set moves them into refCount.
	 */
	protected static int totalRefCount = 0;
	
	private int lastestUsedBagId;
	// Resource loader need these info in Asset Manager
	private final Class<?> type;
	private final String originalPath;
	private final AssetLoaderParameters<?> parameters;
	private final boolean longTerm;
	private final JResourceLoadedPostProcessor resourceLoadedPostProcessor;
	private final JResourcePointerUserDataCreator userDataCreator;
	
	// The path to resource may be changed at runtime
	private boolean pathCorrected;
	/**
	 * Starts equal to originalPath; setPath can replace it, while originalPath stays fixed.
	 */
	private String path;
	
	/**
	 * Requests made before loading; it grows only while resource is null, and set moves it into
	 * refCount and resets it to 0.
	 */
	private int refCountPreload;
	private int refCount;
	
	private Object resource;
	/**
	 * Built from the resource by userDataCreator inside set; it stays null when there is no
	 * creator or no resource.
	 */
	private Object userData;
	
	/**
	 * Different resource manager can not mix to manager the same resource pointer !
	 */
	private int currentManagerID;
	
	public JResourcePointer(Class<?> type, String path, AssetLoaderParameters<?> parameters,
			boolean longTerm){
		
		this(type, path, parameters, longTerm, null, null);
	}
	
	public JResourcePointer(Class<?> type, String path, AssetLoaderParameters<?> parameters,
			boolean longTerm, JResourceLoadedPostProcessor resourceLoadedPostProcessor){
		
		this(type, path, parameters, longTerm, resourceLoadedPostProcessor, null);
	}
	
	public JResourcePointer(Class<?> type, String path, AssetLoaderParameters<?> parameters
			, boolean longTerm, JResourceLoadedPostProcessor resourceLoadedPostProcessor
			, JResourcePointerUserDataCreator userDataCreator){
		
		this.type = type;
		originalPath = path;
		this.parameters = parameters;
		this.longTerm = longTerm;
		
		this.resourceLoadedPostProcessor = resourceLoadedPostProcessor;
		this.userDataCreator = userDataCreator;
		
		pathCorrected = false;
		this.path = originalPath;
		refCountPreload = 0;
		refCount = 0;
		
		resource = null;
		currentManagerID = 0;
		userData = null;
	}
	
	public JResourcePointer(Class<?> type, String path, boolean longTerm){
		
		this(type, path, null, longTerm);
	}
	
	public static int getTotalRefCount(){
		
		return totalRefCount;
	}
	
	/**
	 * Throws when the ids differ, so an unowned pointer (id 0) fails against any manager with a
	 * nonzero id until increaseRefCountPreload or set claims it.
	 */
	protected void checkManager(JResourceManager manager){
		
		if(currentManagerID != manager.managerID){
			throw new RuntimeException("Diferent resource managers try to modify 1 resource pointer");
		}
	}
	
	/**
	 * Clamped at zero, so extra decrements leave refCount and totalRefCount unchanged; the
	 * resource itself is not released here.
	 */
	void decreaseRefCount(JResourceManager manager){
		
		checkManager(manager);
		if(refCount > 0){
			--refCount;
			--totalRefCount;
		}
	}
	
	protected int getLastestUsedBagId() {
	
		return lastestUsedBagId;
	}
	
	public String getOriginalPath() {
	
		return originalPath;
	}
	
	public AssetLoaderParameters<?> getParameters(){
		
		return parameters;
	}
	
	public String getPath() {
	
		return path;
	}
	
	public int getRefCount() {
	
		return refCount;
	}
	
	public int getRefCountPreload() {
	
		return refCountPreload;
	}
	
	protected Object getResource() {
	
		return resource;
	}
	
	public Class<?> getType() {
	
		return type;
	}
	
	protected Object getUserData(){
		
		return userData;
	}
	
	void increaseRefCount(JResourceManager manager){
		
		checkManager(manager);
		++refCount;
		++totalRefCount;
	}
	
	/**
	 * The first manager to preload an unowned pointer becomes its owner; the claim happens before
	 * checkManager so that check passes.
	 */
	void increaseRefCountPreload(JResourceManager manager){
		
		if(resource != null){
			throw new RuntimeException("Can not call increaseRefCountPreload for a loaded resource pointer");
		}
		
		if(currentManagerID == 0){
			currentManagerID = manager.managerID;
		}
		
		checkManager(manager);
		++refCountPreload;
	}
	
	public boolean isAvailable(){
		
		return resource != null;
	}
	
	public boolean isLongTerm() {
	
		return longTerm;
	}
	
	protected boolean isPathCorrected() {
	
		return pathCorrected;
	}
	
	/**
	 * Refuses while refCount > 0, so a live resource is never overwritten; decrease the count to 0
	 * first. Example: two preload requests give refCountPreload 2, and set then yields refCount 2
	 * and adds 2 to totalRefCount.
	 */
	void set(JResourceManager manager, Object resource){
		
		if(refCount > 0){
			// load new when reseting old
			throw new RuntimeException("Can not set new resource"
					+ " to a resource pointer that have old resource in memory.");
		}
		
		// With no preload requests, the caller becomes the owner, and a null manager resets
		// ownership to 0; with pending requests, the caller must be the manager that preloaded.
		if(refCountPreload == 0){
			if(manager != null){
				currentManagerID = manager.managerID;
			}

			else {
				currentManagerID = 0;
			}
		}
		
		else if(manager.managerID != currentManagerID){
			throw new RuntimeException("Different resource manager between preload and loaded");
		}
		
		this.resource = resource;
		refCount = refCountPreload;
		totalRefCount += refCount;
		refCountPreload = 0;
		// Cleared before being rebuilt, so setting a null resource leaves no stale user data from
		// the previous one.
		userData = null;
		if(this.resource != null){
			if(resourceLoadedPostProcessor != null){
				resourceLoadedPostProcessor.postProcess(this.resource);
			}
			if(userDataCreator != null){
				userData = userDataCreator.create(this.resource);
			}
		}
	}
	
	protected void setLastestUsedBagId(int lastestUsedBagId) {
	
		this.lastestUsedBagId = lastestUsedBagId;
	}
	
	protected void setPath(String path) {
	
		this.path = path;
	}
	
	protected void setPathCorrected(boolean pathCorrected) {
	
		this.pathCorrected = pathCorrected;
	}
}
