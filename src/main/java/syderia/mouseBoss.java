/*
 * Queues touch events from one thread in a ring of 5000 slots and replays them to a reader through
 * pop or forward. The last event read sits in X, Y and Action, and Drag stays true from an
 * ACTION_DOWN until an ACTION_UP. push and pop are synchronized and share two growing counters
 * whose difference is the number of unread events.
 */
package syderia;

import android.view.MotionEvent;

public final  class mouseBoss {

	private static int readerPointer=0;
	private static int writerPointer=0;
	private static final int size=5000;
	private static int[] mouseX=new int[size];
	private static int[] mouseY=new int[size];
	private static int[] mouseAction=new int[size];
	public static boolean Drag;
	public static int X;
	public static int Y;
	public static int Action;
	private static int lastTick;
	
	public static void init (){
		readerPointer=0;
		writerPointer=0;
		Drag=false;
		lastTick=-1;
		X=0;
		Y=0;
	}
	
	public static boolean forward(){
		boolean pops=mouseBoss.pop();
		boolean retval=pops;
		// Skips further moves until a non-move event is read or the queue is empty, so X and Y end
		// at the latest position. The result only reports the first pop.
		while (Action==MotionEvent.ACTION_MOVE && pops){
			pops=pop();
		}
		return retval;
	}
	
	public static synchronized void push (int x,int y,int action, int tick){
		// Only one ACTION_MOVE is stored per tick, and every stored event records its tick.
		if (action==MotionEvent.ACTION_MOVE && lastTick==tick){
			return;
		}
		mouseX[writerPointer%size]=x;
		mouseY[writerPointer%size]=y;
		mouseAction[writerPointer%size]=action;
		lastTick=tick;
		writerPointer++;
	}
	
	public static synchronized boolean pop (){
		if (writerPointer>readerPointer){
			X=mouseX[readerPointer%size];
			Y=mouseY[readerPointer%size];
			Action=mouseAction[readerPointer%size];
			readerPointer++;
			if (Action==MotionEvent.ACTION_DOWN) Drag=true;
			if (Action==MotionEvent.ACTION_UP) Drag=false;
			return true;
		}
		return false;
	}
}
