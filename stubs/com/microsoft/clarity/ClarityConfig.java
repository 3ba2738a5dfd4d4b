// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity:clarity). Clarity is not
// served here and cannot record sessions; this only carries the project id.
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
