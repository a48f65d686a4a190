/*
 * Holds one status string, and this class gives it no setter.
 */
package com.zenrotia.domain.service.fcm;

public class GCMRegisterResponseModel
{
    private String status;

    public String getStatus()
    {
        return status;
    }
}
