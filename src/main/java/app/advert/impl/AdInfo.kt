/*
 * Mutable holder for an ad's revenue and its source, unit, type and placement identifiers.
 */
package app.advert.impl

class AdInfo {
    var revenue: Double=0.0
    var adSourceName: String? = ""
    var adSourceId: String? = ""
    var adUnitId: String? = ""
    var adType: String? = ""
    var adNetworkName: String? = ""
    var placementId: String? = ""
}
