/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

/**
 * An ad, as the listeners receive it.
 */
public interface Ad {
}
