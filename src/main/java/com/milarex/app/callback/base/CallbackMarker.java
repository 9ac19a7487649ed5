/*
 * Marker interface without methods; ResponseCallback implements it as a tag.
 */
package com.milarex.app.callback.base;

public interface CallbackMarker {
}
