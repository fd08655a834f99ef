// Stand-in for TalkingData's Status: the interface StatusCode extends.
package com.tendcloud.tenddata;

public interface Status {
}
