/*
 * Gson model for a Samsung channel payload that maps the "clients" array to ClientsSamsung and
 * "data" to Channels; @Keep preserves names for reflection.
 */
package com.welnoren.remoteall.utils.remoteutils.samsung;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class ChannelsData {

    @SerializedName(value = "clients")
    private ArrayList<ClientsSamsung> clients;

    public ArrayList<ClientsSamsung> getClients() {
        return clients;
    }

    public void setClients(ArrayList<ClientsSamsung> clients) {
        this.clients = clients;
    }

    /**
     * Starts as an empty list, so getDataChannels is non-null when "data" is absent, unlike
     * clients.
     */
    @SerializedName(value = "data")
    private ArrayList<Channels> dataChannels = new ArrayList<>();

    public ArrayList<Channels> getDataChannels() {
        return dataChannels;
    }

    public void setDataChannels(ArrayList<Channels> dataChannels) {
        this.dataChannels = dataChannels;
    }
}
