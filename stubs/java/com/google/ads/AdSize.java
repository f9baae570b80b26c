/*
 * Stand-in for the ad SDK's AdSize type, which AppConstant names. The ad SDK is not part of this
 * build and no ad is ever shown: this is the type alone.
 */
package com.google.ads;

/**
 * Empty, unlike the ad SDK's AdSize, which defines the banner sizes.
 */
public class AdSize {
}
