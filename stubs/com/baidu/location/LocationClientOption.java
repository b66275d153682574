// Stand-in for the Baidu location SDK's LocationClientOption: the app only hands it back to the client.
package com.baidu.location;

public class LocationClientOption {
}
