// Stand-in for the Unity engine.
package com.unity3d.player;

/**
 * Empty: unlike Unity's activity, it starts no player or engine.
 */
public class UnityPlayerActivity extends android.app.Activity
{
}
