/*
 * Mutable record of one ball's position, velocity, colour, state and rotation.
 */
package com.cytaro.pyxidis;

public class recBall {
	
	boolean live;
	int X, Y, vx, vy;
	
	int color;
	int state, rotation, startAnim, movingSpeed, rotationSpeed;
	boolean rotateDir;
	
}
