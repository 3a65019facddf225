/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

/**
 * Why a load gave no ad. The stand-in only ever reports "no fill".
 */
public class AdError {
}
