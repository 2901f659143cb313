// Stand-in for the ad service's listener type: the real service can't be had here.
package com.google.ads;

public interface b {
}
