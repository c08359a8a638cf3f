package app.api

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class PackageInfoLoader(val service: PackageManagerProvider, val packageName: String, val kind: Int) : () -> Any? {
    private fun dataDir(): Any? {
        val info = service.packageManager!!.getApplicationInfo(packageName, 128)
        val dataDir = info.dataDir
        return DataDirectory(dataDir)
    }

    private fun packageInfo(): Any? {
        val info: PackageInfo = service.packageManager!!.getPackageInfo(packageName, 128)!!
        return info
    }

    private fun signingCerts(): Any? {
        val packageInfo: PackageInfo = service.packageManager!!
            .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)!!
        val signingInfo = packageInfo.signingInfo?.apkContentsSigners
        val fs = signingInfo?.map {
            val inputStream = ByteArrayInputStream(it.toByteArray())
            val cf = CertificateFactory.getInstance(CertificateTypeName.value())!!
            cf.generateCertificate(inputStream)!! as X509Certificate
        }
        val cfs = fs ?: emptyList()
        val issuers = cfs.map { it.issuerDN.name!! }
        val algos = cfs.map { it.sigAlgName!! }
        val result = SigningCertificates(issuers, algos)
        return result
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val re = dataDir()
                return re
            }
            1 -> {
                val re = signingCerts()
                return re
            }
            else -> {
                val re = packageInfo()
                return re
            }
        }
    }
}
