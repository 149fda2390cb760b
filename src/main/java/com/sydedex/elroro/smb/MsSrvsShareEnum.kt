package com.sydedex.elroro.smb

import com.hierynomus.smbj.session.Session
import com.rapid7.client.dcerpc.mssrvs.ServerService
import com.rapid7.client.dcerpc.transport.SMBTransportFactories

/** The shares of a host, asked of its server service (MS-SRVS NetShareEnum) over a signed-in session. */
object MsSrvsShareEnum {
    /** [type] is the MS-SRVS share type; its low bits are 0 for a disk share. */
    data class Share(val name: String, val type: Int, val remark: String?) {
        val isDisk: Boolean get() = type and 0xFF == 0
    }

    fun list(session: Session): List<Share> =
        ServerService(SMBTransportFactories.SRVSVC.getTransport(session)).shares1.map { Share(it.netName, it.type, it.remark) }
}
