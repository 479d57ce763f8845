/*
 * Collects stored error report files, keeps only those with both a message and a timestamp, sorts
 * them and passes up to 1000 of them to ReportStorage under the key error_reports. The same object
 * also acts as a factory whose construct call returns a new LinkedHashSet each time.
 */
package app.report

import app.report.error.ErrorReport
import app.report.error.ErrorReportComparator
import app.report.error.ErrorReportUploadCallback
import app.report.error.ReportFileFilter
import app.report.storage.ReportStorage
import app.settings.FeatureGate
import com.facebook.internal.FeatureManager
import com.facebook.internal.n0_2
import org.json.JSONArray
import java.io.File
import java.util.LinkedHashSet

object ErrorReportSender : ObjectFactory, FeatureManager.a_2 {
    // Supplies a new empty insertion-ordered set.
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    /**
     * Returns before touching any files unless enabled is true, FeatureGate.isEnabled() is true
     * and n0_2.y() is false; a null report directory becomes an empty file list, which still ends
     * in a sendReports call with an empty array.
     */
    override fun t(enabled: Boolean) {
        var arr: Array<File>
        if (enabled && FeatureGate.isEnabled()) {
            if (!n0_2.y()) {
                val reportDir = ReportStorage.getReportDir()
                arr = if (reportDir != null) reportDir.listFiles(ReportFileFilter.INSTANCE) else emptyArray()
            } else {
                return
            }
        } else {
            return
        }
        val arrayList = ArrayList<ErrorReport>()
        for (file in arr) {
            val errorReport = ErrorReport(file)
            if (errorReport.message != null && errorReport.timestamp != null) {
                arrayList.add(errorReport)
            }
        }
        arrayList.sortWith(ErrorReportComparator.INSTANCE)
        // Sends at most 1000 valid reports in sorted order.
        val jSONArray = JSONArray()
        var sendCount = 0
        // For example, 3 valid reports give a 3-element array, while 1500 stop the loop at
        // sendCount 1000.
        while (sendCount < arrayList.size && sendCount < 1000) {
            jSONArray.put(arrayList[sendCount])
            sendCount++
        }
        ReportStorage.sendReports("error_reports", jSONArray, ErrorReportUploadCallback(arrayList))
    }
}
