/*
 * Tracks up to maxItem rectangular tap targets in parallel static arrays and turns a press and
 * release over the same visible target into a fired menu ID. Callers run init, add each target,
 * and pass every pointer event to updateMouse or one of its wrappers. They then poll getFiredMenu
 * and clear it with fireHandled, while getHover tells whether a target should draw as pressed. The
 * previous action and pointer position are kept between calls to decide which presses and releases
 * count.
 */
package syderia;

public final class menuTapper {

	public static final int none=0;
	public static final int high=1;
	// M_STATE
	public static final int m_none=0;
	public static final int m_up=1;
	public static final int m_down=2;
	public static final int m_move=3;
	
	
	private static int firedMenuID;
	private static int mouseAction;
	private static int mouseX;
	private static int mouseY;
	
	
	public static final int maxItem=50;
	/**
	 * The number of registered slots. add writes at this index with no bound check, so more than
	 * maxItem adds between inits throws ArrayIndexOutOfBoundsException.
	 */
	private static int count=0;
	public static int[] menuIDS=new int[maxItem];
	public static int[] menuX=new int[maxItem];
	public static int[] menuY=new int[maxItem];
	private static int[] menuW=new int[maxItem];
	private static int[] menuH=new int[maxItem];
	private static int[] state=new int[maxItem];
	public static boolean[] visible=new boolean[maxItem];
	
	public static void init(){
		count=0;
		mouseAction=m_none;
		firedMenuID=-1;
	}
	/**
	 * Returns the slot index, which need not equal the caller's id; each new target starts visible
	 * and unpressed.
	 */
	public static int add(int id, int x, int y, int w, int h){
		menuIDS[count]=id;
		menuX[count]=x;
		menuY[count]=y;
		menuW[count]=w;
		menuH[count]=h;
		state[count]=none;
		visible[count]=true;
		count++;
		return count-1;
	}
	
	
	/**
	 * Linear search that returns the first slot holding this id, or -1, so with duplicate ids the
	 * later slots are never found.
	 */
	private static int getMenuPos(int id){
		for (int i=0;i<count;i++){
			if (id==menuIDS[i]) return i;
		}
		return -1;
	}
	
	public static void updateMouse(int x,int y){
		updateMouse(x,y,m_move);
	}
	public static void updateMouseDown(int x,int y){
		updateMouse(x,y,m_down);
	}
	public static void updateMouseUp(int x,int y){
		updateMouse(x,y,m_up);
	}
	
	public static void updateMouse(int x, int y,int action){
		// A fresh press, not a repeated down, arms every visible target under the pointer and
		// disarms all others.
		if (action==m_down&&mouseAction!=m_down){
			for (int i=0;i<count;i++){
				state[i]=visible[i]&&mathStuff.pointInRect(x, y, menuX[i], menuY[i], menuW[i], menuH[i])?high:none;
			}
			firedMenuID=-1;
		} else if (action==m_down){
			firedMenuID=-1;
		} else if (action==m_up&&mouseAction!=m_none&&mouseAction!=m_up){
			firedMenuID=-1;
			for (int i=0;i<count;i++){
				if (visible[i]&&state[i]==high){
					if (mathStuff.pointInRect(x, y, menuX[i], menuY[i], menuW[i], menuH[i])){
						firedMenuID=menuIDS[i];
					}
				}
				state[i]=none;
			}
			action=m_none;
		} else if (action==m_move){
			// A move clears any fired ID, so callers must read getFiredMenu before the next
			// pointer update.
			firedMenuID=-1;
		} else {
			// Any other action code is stored as m_none.
			action=m_none;
		}
		mouseX=x;
		mouseY=y;
		mouseAction=action;
	}
	
	
	public static int getFiredMenu(){
		return firedMenuID;
	}
	public static void setFiredMenu(int menuID){
		firedMenuID=menuID;
	}
	public static void fireHandled(){
		firedMenuID=-1;
	}
	
	//currently state high
	public static boolean getHover(int id){
		// A target can hover only during a press or drag. While down, the armed state alone
		// decides; while moving, the pointer must also still be inside the rect.
		if (mouseAction==m_up||mouseAction==m_none) return false;
		int pos=getMenuPos(id);
		if (pos==-1) return false;
		if (mouseAction==m_down){
			return visible[pos]&& state[pos]==high;
			
		} else {
		return visible[pos]&& state[pos]==high && mathStuff.pointInRect(mouseX, mouseY, menuX[pos], menuY[pos], menuW[pos], menuH[pos]);
		}
	}
	
	public static void setVisible(int id, boolean vis){
		// id must be registered, because getMenuPos returns -1 for an unknown id and indexing with
		// -1 throws.
		visible[getMenuPos(id)]=vis;
	}
	

}
