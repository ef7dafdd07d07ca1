/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.socialize.shareboard;

/** One entry of a share board (no board is shown by this stand-in). */
public class SnsPlatform {
}
