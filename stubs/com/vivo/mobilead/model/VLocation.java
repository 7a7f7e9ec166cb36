// Stand-in for the vivo ad SDK (no registry serves it): a location the app may hand the SDK.
package com.vivo.mobilead.model;

public class VLocation {
}
