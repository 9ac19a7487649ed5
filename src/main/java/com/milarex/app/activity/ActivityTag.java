package com.milarex.app.activity;

/**
 * Empty package-private class with no members.
 */
class ActivityTag {
}
