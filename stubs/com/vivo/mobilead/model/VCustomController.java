package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ads SDK's privacy controller; the stand-in asks it nothing.
 */
public abstract class VCustomController {
}
