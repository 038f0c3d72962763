/*
 * Adds a client version record to the common return code and message.
 */
package com.weldevex.vis.main.domain;

import com.weldevex.vis.common.domain.Rtn;

/**
 * 版本号
 */
public class RtnClientVersion extends Rtn {

    private ClientVersion clientVersion;

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }
}
