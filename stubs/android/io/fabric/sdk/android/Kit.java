// Stand-in for Fabric's kit base type (io.fabric.sdk.android.Kit): the type Fabric.with takes.
// Fabric is not served here; a kit is a plain object that Fabric.with only records.
package io.fabric.sdk.android;

public abstract class Kit {
}
