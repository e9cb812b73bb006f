package com.getcapacitor;

// Stand-in for Capacitor's Plugin base class (its Android library is not served).
public class Plugin {
}
